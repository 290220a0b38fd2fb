package com.king.drawboard;

public final class R {

    private R() {}

    public static final class attr {
        public static final int dbvDrawEnabled = 2130968954;
        public static final int dbvDrawLineArrow = 2130968955;
        public static final int dbvDrawTextBold = 2130968956;
        public static final int dbvDrawTextSize = 2130968957;
        public static final int dbvDrawTextUnderline = 2130968958;
        public static final int dbvEraserStrokeWidth = 2130968959;
        public static final int dbvFit = 2130968960;
        public static final int dbvLineArrowSize = 2130968961;
        public static final int dbvLineStrokeWidth = 2130968962;
        public static final int dbvMaxZoom = 2130968963;
        public static final int dbvMinZoom = 2130968964;
        public static final int dbvMosaicStrokeWidth = 2130968965;
        public static final int dbvPaintColor = 2130968966;
        public static final int dbvSelectedBoxColor = 2130968967;
        public static final int dbvSelectedStrokeWidth = 2130968968;
        public static final int dbvShowSelectedBox = 2130968969;
        public static final int dbvShowTouchPoint = 2130968970;
        public static final int dbvTouchPointColor = 2130968971;
        public static final int dbvTouchPointRatio = 2130968972;
        public static final int dbvTouchTolerance = 2130968973;
        public static final int dbvZoomEnabled = 2130968974;
        public static final int dbvZoomPointStrokeWidth = 2130968975;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int drawboard_mosaic = 2131230957;

        private drawable() {
        }
    }

    public static final class styleable {
        public static final int[] DrawBoardView;
        public static final int DrawBoardView_android_src = 0;
        public static final int DrawBoardView_dbvDrawEnabled = 1;
        public static final int DrawBoardView_dbvDrawLineArrow = 2;
        public static final int DrawBoardView_dbvDrawTextBold = 3;
        public static final int DrawBoardView_dbvDrawTextSize = 4;
        public static final int DrawBoardView_dbvDrawTextUnderline = 5;
        public static final int DrawBoardView_dbvEraserStrokeWidth = 6;
        public static final int DrawBoardView_dbvFit = 7;
        public static final int DrawBoardView_dbvLineArrowSize = 8;
        public static final int DrawBoardView_dbvLineStrokeWidth = 9;
        public static final int DrawBoardView_dbvMaxZoom = 10;
        public static final int DrawBoardView_dbvMinZoom = 11;
        public static final int DrawBoardView_dbvMosaicStrokeWidth = 12;
        public static final int DrawBoardView_dbvPaintColor = 13;
        public static final int DrawBoardView_dbvSelectedBoxColor = 14;
        public static final int DrawBoardView_dbvSelectedStrokeWidth = 15;
        public static final int DrawBoardView_dbvShowSelectedBox = 16;
        public static final int DrawBoardView_dbvShowTouchPoint = 17;
        public static final int DrawBoardView_dbvTouchPointColor = 18;
        public static final int DrawBoardView_dbvTouchPointRatio = 19;
        public static final int DrawBoardView_dbvTouchTolerance = 20;
        public static final int DrawBoardView_dbvZoomEnabled = 21;
        public static final int DrawBoardView_dbvZoomPointStrokeWidth = 22;

        private styleable() {
        }

        static {
            DrawBoardView = new int[]{16843033, attr.dbvDrawEnabled, attr.dbvDrawLineArrow, attr.dbvDrawTextBold, attr.dbvDrawTextSize, attr.dbvDrawTextUnderline, attr.dbvEraserStrokeWidth, attr.dbvFit, attr.dbvLineArrowSize, attr.dbvLineStrokeWidth, attr.dbvMaxZoom, attr.dbvMinZoom, attr.dbvMosaicStrokeWidth, attr.dbvPaintColor, attr.dbvSelectedBoxColor, attr.dbvSelectedStrokeWidth, attr.dbvShowSelectedBox, attr.dbvShowTouchPoint, attr.dbvTouchPointColor, attr.dbvTouchPointRatio, attr.dbvTouchTolerance, attr.dbvZoomEnabled, attr.dbvZoomPointStrokeWidth};
        }
    }

}
