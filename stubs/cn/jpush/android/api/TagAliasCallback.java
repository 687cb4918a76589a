// Stand-in for the JPush Android SDK's TagAliasCallback (not served): result of setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
