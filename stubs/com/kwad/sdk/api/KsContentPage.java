/* Stand-in for the Kuaishou ad SDK: no ad service here; answers each request from its input (see standin.AdStandIn). */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** The short-video content page: a fragment that shows one placeholder item and reports it entered. */
public class KsContentPage {
    public static class ContentItem {
        public int materialType = 1;
        public int position;
    }

    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int index);
        void onLoadFinish(KsContentPage page, int index);
        void onLoadError(KsContentPage page, String msg);
    }

    public interface ExternalViewControlListener {
        void addView(ViewGroup view);
        void removeView(ViewGroup view);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);
        void onPageResume(ContentItem item);
        void onPagePause(ContentItem item);
        void onPageLeave(ContentItem item);
    }

    public static class PageFragment extends Fragment {
        KsContentPage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return standin.AdStandIn.view(inflater.getContext(), "ks", "content " + page.scene.posId);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Every resume reports load start and finish for index 0, then enters the single
            // placeholder item. The real page reports these as its videos load and the user moves
            // between items.
            for (OnPageLoadListener l : page.loadListeners) { l.onLoadStart(page, 0); l.onLoadFinish(page, 0); }
            if (page.pageListener != null) page.pageListener.onPageEnter(page.item);
        }
    }

    final KsScene scene;
    final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    final ContentItem item = new ContentItem();
    PageListener pageListener;
    private PageFragment fragment;

    KsContentPage(KsScene scene) { this.scene = scene; }

    /**
     * Fixed at 1 in this stub, matching the one placeholder item.
     */
    public int getSubCountInPage() { return 1; }
    public void addPageLoadListener(OnPageLoadListener l) { loadListeners.add(l); }
    public void setExternalViewControlListener(ExternalViewControlListener l) { }
    public void setPageListener(PageListener l) { pageListener = l; }

    public Fragment getFragment() {
        if (fragment == null) { fragment = new PageFragment(); fragment.page = this; }
        return fragment;
    }

    public boolean onBackPressed() { return false; }
}
