package app.ads.listeners;

import com.fentavio.ads.common.AdListener;

import org.jetbrains.annotations.Nullable;

public interface AdListenerHolder extends BaseAdHolder {

    /**
     * May return null, so callers must check before using the listener.
     */
    @Nullable
    AdListener getAdListener();
}
