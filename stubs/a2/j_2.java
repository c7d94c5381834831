// Stands in for material-dialogs' Theme enum (shrunken a2.j_2).
package a2;

public enum j_2 {
    LIGHT,
    DARK
}
