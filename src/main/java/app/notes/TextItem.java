/*
 * Wraps a single text string that ThemedListAdapter shows as one row.
 */
package app.notes;

public final class TextItem
{
    public String text;

    public TextItem(String Text)
    {
        super();

        this.text = Text;
    }
}
