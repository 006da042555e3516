/*
 * Three int constants, each assigned once in the static initializer.
 */
package belmevo.app.ui.track;

public class TrackValues {
	static{
		VALUE_ONE = 1;
		VALUE_THREE = 3;
		VALUE_FOUR = 4;
	}
	public static final int VALUE_ONE;
	public static final int VALUE_THREE;
	public static final int VALUE_FOUR;
}
