package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for the push SDK's alias callback. */
public interface TagAliasCallback {
	void gotResult(int responseCode, String alias, Set<String> tags);
}
