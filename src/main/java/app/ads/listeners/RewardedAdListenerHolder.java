package app.ads.listeners;

import com.fentavio.ads.reward.RewardedVideoAdListener;

import org.jetbrains.annotations.Nullable;

public interface RewardedAdListenerHolder extends BaseAdHolder {

    /**
     * May return null, so check before calling any rewarded callback.
     */
    @Nullable
    RewardedVideoAdListener getRewardedAdListener();

}
