// Stand-in for the ToBid (WindMill) mediation SDK: the ids of the app's native ad views.
package com.velrilio.sdk.natives;

public class WMViewBinder {
    public final int layoutId, titleId, descriptionTextId, iconImageId, mediaViewId, mainImageId, groupImage1Id;

    private WMViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        descriptionTextId = b.descriptionTextId;
        iconImageId = b.iconImageId;
        mediaViewId = b.mediaViewId;
        mainImageId = b.mainImageId;
        groupImage1Id = b.groupImage1Id;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId, descriptionTextId, iconImageId, mediaViewId, mainImageId, groupImage1Id;

        public Builder(int layoutId) { this.layoutId = layoutId; }

        public Builder titleId(int id) { titleId = id; return this; }

        public Builder descriptionTextId(int id) { descriptionTextId = id; return this; }

        public Builder iconImageId(int id) { iconImageId = id; return this; }

        public Builder mediaViewIdId(int id) { mediaViewId = id; return this; }

        public Builder mainImageId(int id) { mainImageId = id; return this; }

        public Builder groupImage1Id(int id) { groupImage1Id = id; return this; }

        public WMViewBinder build() { return new WMViewBinder(this); }
    }
}
