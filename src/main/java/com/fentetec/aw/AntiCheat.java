/*
 * Checks whether any package of a running app process matches an '@'-separated list of names and
 * patterns, and calls MalwareExist on the Unity object "Native" when one does. Each call scans on
 * a new thread, so the caller returns at once. Only the first match matters, and nothing is sent
 * when none is found.
 */
package com.fentetec.aw;

import android.app.ActivityManager;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AntiCheat {
    private static final String U3DReceive = "Native";

    public static void CheckBlackList(final String blacklist) {
        // A null list starts no thread and sends nothing.
        if (blacklist != null) {

            new Thread(new Runnable() {
                @Override
                public void run() {

                    Boolean Malware = false;
                    String[] MalPacks = blacklist.split("@");
                    ActivityManager am = (ActivityManager) UnityPlayer.currentActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    String[] activePackages;
                    activePackages = getActivePackages(am);
                    if (activePackages != null) {
                        for (String mal : MalPacks) {
                            Pattern p = null;
                            // Only entries containing '*' become regexes: each '*' not preceded by
                            // '.' turns into ".*", so "com.game*" becomes "com.game.*" while
                            // "com.game.*" stays as is; dots keep their regex meaning, and matches
                            // needs the whole name to fit.
                            if (mal.contains("*"))
                                p = Pattern.compile(mal.replaceAll("(?<!\\.)\\*", ".*"));
                            for (String activePackage : activePackages) {
                                if (activePackage == null) continue;
                                if (p != null) {
                                    Matcher m = p.matcher(activePackage);
                                    // Malware is overwritten for each package, so the breaks right
                                    // after a true result are what keep a match from being reset.
                                    Malware = m.matches();
                                } else
                                    Malware = mal.equals(activePackage);
                                if (Malware == true)
                                    break;
                            }
                            if (Malware == true)
                                break;
                        }
                    }

                    if (Malware)
                        UnityPlayer.UnitySendMessage(U3DReceive, "MalwareExist", "Malware");

                }
            }).start();
        }
    }

    /**
     * Gathers the top and base activity package of up to 50 running tasks into a fixed 100-slot
     * array, adding the base only when it differs from the top; unfilled slots stay null and names
     * repeated across tasks are kept.
     */
    static String[] getActivePackagesCompat(ActivityManager am) {
        final List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(50);
        String[] curActivePC = new String[100];
        String pc;
        String bpc;
        int i = 0;

        for (final ActivityManager.RunningTaskInfo task : taskInfo) {
            pc = task.topActivity.getPackageName();
            if (i >= 100)
                break;
            curActivePC[i++] = pc;
            bpc = task.baseActivity.getPackageName();
            if (i >= 100)
                break;
            if (!bpc.equals(pc)) {
                curActivePC[i++] = bpc;
            }
        }
        return curActivePC;
    }

    /**
     * Only processes of foreground or background importance count, and the set merges packages
     * shared by several processes, so each name appears once in the returned array.
     */
    static String[] getActivePackages(ActivityManager am) {
        final Set<String> activePackages = new HashSet<String>();
        final List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        for (final ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND ||
                    processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                activePackages.addAll(Arrays.asList(processInfo.pkgList));
            }
        }
        return activePackages.toArray(new String[activePackages.size()]);
    }
}
