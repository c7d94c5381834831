// Stands in for material-dialogs' Theme enum.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
