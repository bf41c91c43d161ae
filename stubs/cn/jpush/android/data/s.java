package cn.jpush.android.data;

/** Stand-in for the push SDK's rich message: a its url, ac its cached path, W its title. */
public class s extends d {
	public String a;
	public int X;
	public String ac;
	public String W;
}
