// Stand-in for Google's mobile ads SDK (its old API), which no package registry here serves: the
// reward a watched video earns; this library reads nothing of it.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
