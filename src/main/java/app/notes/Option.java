/*
 * Plain holder that pairs an integer id with a name string and a value string.
 */
package app.notes;

public final class Option 
{
	public int id;
	public String name;
	public String value;
	
	public Option(int id, String name, String value)
	{
		this.name = name;
		this.value = value;
		this.id = id;
	}
}
