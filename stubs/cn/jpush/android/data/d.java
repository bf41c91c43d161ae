package cn.jpush.android.data;

import java.io.Serializable;

/** Stand-in for the push SDK's message: c its id, o its type. */
public class d implements Serializable {
	public String c;
	public int o;
	public int z;
	public int p_2;
	public boolean q;
}
