package app.ads.listeners;

import android.widget.LinearLayout;

import com.fentavio.ads.common.AdListener;
import com.fentavio.ads.common.AdRequest;
import com.fentavio.ads.common.AdSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BannerAdListener extends BaseAdHolder {

    @Nullable
    AdListener getAdListener();

    /**
     * All three arguments are declared non-null, so a null request, container or ad size breaks
     * the contract.
     */
    void loadBanner(@NotNull AdRequest request, @NotNull LinearLayout container, @NotNull AdSize adSize);
}
