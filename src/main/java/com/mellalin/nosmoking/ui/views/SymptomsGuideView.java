/*
 * Shows a picture of a body (man, woman or child; front, back or head) and turns a touch into a
 * selected body region. initMyView loads the drawable named by a key such as "woman_back_bg". It
 * also reads an asset with that same name, holding JSON region quadrilaterals, into
 * choosedPartBmpsPoints, and records the image's pixel size. Each touch is mapped from view pixels
 * to bitmap pixels and tested against every region polygon. A hit stores its list index in
 * somepartChoosed, which onDraw uses to paint that region's overlay image into its "_rect" box. On
 * finger lift the region key becomes a label and an id for OnClickUpBack.
 */
package com.mellalin.nosmoking.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellalin.nosmoking.interfaces.OnClickUpBack;
import com.mellalin.nosmoking.util.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SymptomsGuideView extends AppCompatImageView {
    public static final String BACK = "back";
    public static final String CHILDREN_BACK = "children_back_bg";
    public static final String CHILDREN_FRONT = "children_front_bg";
    public static final String CHILDREN_HEAD = "children_head_bg";
    private static final boolean DEBUG = false;
    public static final String FRONT = "front";
    public static final String MAN = "man";
    public static final String MAN_BACK = "man_back_bg";
    public static final String MAN_FRONT = "man_front_bg";
    public static final String MAN_HEAD = "man_head_bg";
    public static final String WOMAN = "woman";
    public static final String WOMAN_BACK = "woman_back_bg";
    public static final String WOMAN_FRONT = "woman_front_bg";
    public static final String WOMAN_HEAD = "woman_head_bg";
    private Activity activity;
    Bitmap bmp;
    Bitmap choosedPartBmp;
    /**
     * Each entry is a single-key map from a region key to four corners in bitmap pixels, in the
     * order left-top, left-bottom, right-bottom, right-top as built by initData. Keys containing
     * "_rect" are display boxes; the others are hit-test polygons. somepartChoosed stores an index
     * into this list.
     */
    private List<HashMap<String, Point[]>> choosedPartBmpsPoints;
    private Context context;
    public int isfront;
    private OnClickUpBack onClickUpBack;
    private Paint paint;
    public int sex;
    /**
     * Bitmap-space coordinates of the latest touch, as computed by convertXYtoBitmap.
     */
    int[] wh;
    /**
     * x and y hold the latest touch in view pixels; drawTest draws a circle there.
     */
    int x;
    int y;
    private List<Point> listPointTest = new ArrayList<>();
    /**
     * Index 0 is the figure (1 man, 2 woman, 3 child) and index 1 is the side (1 front, 2 back, 3
     * head). A key part that matches nothing leaves the previous value in place.
     */
    public int[] whichbg = new int[]{1, 1};
    /**
     * Intrinsic pixel size of the body image; -1 until initBackGroundWidHei runs.
     */
    int bmpWidth_body = -1;
    int bmpHeight_body = -1;
    /**
     * View size captured on ACTION_DOWN; -1 before the first touch.
     */
    private int width = -1;
    private int height = -1;
    /**
     * Index into choosedPartBmpsPoints of the highlighted region, or -1 for none.
     */
    private int somepartChoosed = -1;

    public SymptomsGuideView(Context context) {
        super(context);
        this.context = context;
    }

    public SymptomsGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SymptomsGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public SymptomsGuideView(Context context, Drawable background) {
        super(context);
        setBackgroundDrawable(background);
        this.context = context;
    }

    private void BitmapRecycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Decodes, at full size, the overlay drawable named by the key text before the first "(". For
     * example, "man_front_chest(2)" loads the drawable "man_front_chest".
     */
    private Bitmap CreatPartChoosedBmpWhenChoosed(String string) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 1;
        String name = string.split("\\(")[0];
        return BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(name, "drawable", this.context.getPackageName()), opt);
    }

    /**
     * Scales a bitmap-pixel point into view pixels by the ratio of view size to bitmap size on
     * each axis. Example: bitmap 400x800, view 200x400, point (100,300) gives rates 0.5 and 0.5
     * and result (50,150); the int casts truncate fractions.
     */
    private int[] convertBitmapXYtoContainer(int x, int y, int bmpWidth_body, int bmpHeight_body, int width, int height) {
        int[] result = new int[2];
        PointF ptOnBitmap = new PointF(new Point(x, y));
        PointF containerSize = new PointF(new Point(width, height));
        float rateX = containerSize.x / bmpWidth_body;
        float rateY = containerSize.y / bmpHeight_body;
        Log.w("my", "tmpX=" + rateX + "  tmpY=" + rateY + "  in convertBitmapXYtoContainer");
        result[0] = (int) (rateX * ptOnBitmap.x);
        result[1] = (int) (rateY * ptOnBitmap.y);
        Log.w("my", "result[0] =" + result[0] + "   result[1]=" + result[1] + "  in convertBitmapXYtoContainer");
        return result;
    }

    /**
     * Maps a body-part word, ignoring case, to a fixed display label that is passed to the
     * callback. A word that matches none of the cases returns an empty string.
     */
    private String convertBodyChapter(String body) {
        if (body.equalsIgnoreCase("head")) {
            return "\u5934";
        }
        if (body.equalsIgnoreCase("neck")) {
            return "\u9888\u90e8";
        }
        if (body.equalsIgnoreCase("chest")) {
            return "\u80f8\u90e8";
        }
        if (body.equalsIgnoreCase("arm")) {
            return "\u4e0a\u80a2";
        }
        if (body.equalsIgnoreCase("hand")) {
            return "\u624b\u90e8";
        }
        if (body.equalsIgnoreCase("belly")) {
            return "\u8179\u90e8";
        }
        if (body.equalsIgnoreCase("gential")) {
            return "\u751f\u6b96\u90e8\u4f4d";
        }
        if (body.equalsIgnoreCase("leg")) {
            return "\u817f\u90e8";
        }
        if (body.equalsIgnoreCase("foot")) {
            return "\u8db3\u90e8";
        }
        if (body.equalsIgnoreCase("backside")) {
            return "\u80cc\u90e8";
        }
        if (body.equalsIgnoreCase("loin")) {
            return "\u8170\u90e8";
        }
        if (body.equalsIgnoreCase("buns")) {
            return "\u81c0\u90e8";
        }
        if (body.equalsIgnoreCase("blood")) {
            return "\u8840\u6db2";
        }
        if (body.equalsIgnoreCase("nose")) {
            return "\u9f3b\u90e8";
        }
        if (body.equalsIgnoreCase("ears")) {
            return "\u8033\u90e8";
        }
        if (body.equalsIgnoreCase("cheek")) {
            return "\u9762\u90e8";
        }
        if (body.equalsIgnoreCase("brain")) {
            return "\u5934\u90e8";
        }
        if (body.equalsIgnoreCase("eye")) {
            return "\u773c\u90e8";
        }
        return body.equalsIgnoreCase("mouth") ? "\u53e3\u8154" : "";
    }

    /**
     * Maps the same words to the id string passed next to the label; most cases give a number
     * string, and an unmatched word gives "0".
     */
    private String convertBodyId(String body) {
        if (body.equalsIgnoreCase("head")) {
            return "\u5934";
        }
        if (body.equalsIgnoreCase("neck")) {
            return "7";
        }
        if (body.equalsIgnoreCase("chest")) {
            return "10";
        }
        if (body.equalsIgnoreCase("arm")) {
            return "8";
        }
        if (body.equalsIgnoreCase("hand")) {
            return "9";
        }
        if (body.equalsIgnoreCase("belly")) {
            return "11";
        }
        if (body.equalsIgnoreCase("gential")) {
            return "15";
        }
        if (body.equalsIgnoreCase("leg")) {
            return "16";
        }
        if (body.equalsIgnoreCase("foot")) {
            return "17";
        }
        if (body.equalsIgnoreCase("backside")) {
            return "12";
        }
        if (body.equalsIgnoreCase("loin")) {
            return "13";
        }
        if (body.equalsIgnoreCase("buns")) {
            return "14";
        }
        if (body.equalsIgnoreCase("blood")) {
            return "18";
        }
        if (body.equalsIgnoreCase("nose")) {
            return "3";
        }
        if (body.equalsIgnoreCase("ears")) {
            return "5";
        }
        if (body.equalsIgnoreCase("cheek")) {
            return "6";
        }
        if (body.equalsIgnoreCase("brain")) {
            return "1";
        }
        if (body.equalsIgnoreCase("eye")) {
            return "2";
        }
        return body.equalsIgnoreCase("mouth") ? "4" : "0";
    }

    /**
     * Inverse of convertBitmapXYtoContainer: divides the view point by the view size, then scales
     * by the bitmap size. Example: view 200x400, touch (50,150), bitmap 400x800 gives (100,300).
     */
    private int[] convertXYtoBitmap(int x, int y, int bmpWidth_body, int bmpHeight_body, int width, int height) {
        int[] result = new int[2];
        PointF ptOnView = new PointF(new Point(x, y));
        PointF containerSize = new PointF(new Point(width, height));
        float rateX = ptOnView.x / containerSize.x;
        float rateY = ptOnView.y / containerSize.y;
        result[0] = (int) (bmpWidth_body * rateX);
        result[1] = (int) (bmpHeight_body * rateY);
        return result;
    }

    /**
     * n indexes the hit polygon. Its key text before "(" plus "_rect" names the companion box
     * entry, found by a case-insensitive scan. Corners [0] and [2] of that box are opposite
     * corners, converted to view pixels, and the overlay bitmap is stretched into them. If no box
     * entry exists, both corners stay at (0,0).
     */
    private void drawPartChoosed(Canvas canvas, int n) {
        if (n != -1) {
            Point ltPoint = new Point();
            Point rbPoint = new Point();
            int[] tmpPoint = new int[4];
            // Each map holds exactly one key, so the first key is the region name.
            String whichPartChoosed = this.choosedPartBmpsPoints.get(n).keySet().toArray(new String[0])[0];
            String tmpWhichPartChoosed = whichPartChoosed.split("\\(")[0] + "_rect";
            for (int j = 0; j < this.choosedPartBmpsPoints.size(); j++) {
                if (this.choosedPartBmpsPoints.get(j).keySet().toArray(new String[0])[0].equalsIgnoreCase(tmpWhichPartChoosed)) {
                    ltPoint = this.choosedPartBmpsPoints.get(j).get(tmpWhichPartChoosed)[0];
                    rbPoint = this.choosedPartBmpsPoints.get(j).get(tmpWhichPartChoosed)[2];
                    break;
                }
            }
            tmpPoint[0] = ltPoint.x;
            tmpPoint[1] = ltPoint.y;
            tmpPoint[2] = rbPoint.x;
            tmpPoint[3] = rbPoint.y;
            int[] ltxy = convertBitmapXYtoContainer(tmpPoint[0], tmpPoint[1], this.bmpWidth_body, this.bmpHeight_body, this.width, this.height);
            int[] rbxy = convertBitmapXYtoContainer(tmpPoint[2], tmpPoint[3], this.bmpWidth_body, this.bmpHeight_body, this.width, this.height);
            RectF rectF = new RectF(ltxy[0], ltxy[1], rbxy[0], rbxy[1]);
            LogUtils.log("point", "\u5de6\u4e0a\u89d2x : " + ltPoint.x + "\u5de6\u4e0a\u89d2y:" + ltPoint.y + "\u53f3\u4e0b\u89d2x : " + rbPoint.x + "\u53f3\u4e0b\u89d2y : " + rbPoint.y, 1);
            // The previous overlay is recycled before a new one is decoded, so every draw with a
            // selection decodes the overlay again.
            BitmapRecycle(this.choosedPartBmp);
            this.choosedPartBmp = CreatPartChoosedBmpWhenChoosed(whichPartChoosed);
            if (this.choosedPartBmp != null) {
                Log.e("my", "rectF.left + rectF.top + rectF.bottom + rectF.right :" + rectF.left + "  " + rectF.top + "  " + rectF.bottom + "  " + rectF.right);
                canvas.drawBitmap(this.choosedPartBmp, null, rectF, null);
                canvas.save();
            }
        }
    }

    /**
     * Diagnostic drawing: the touch point, the points in listPointTest, and the outline of every
     * non-"_rect" polygon, each converted to view pixels.
     */
    private void drawTest(Canvas canvas) {
        canvas.drawCircle(this.x, this.y, 10.0f, this.paint);
        for (Point p : this.listPointTest) {
            int[] xy = convertBitmapXYtoContainer(p.x, p.y, this.bmpWidth_body, this.bmpHeight_body, this.width, this.height);
            canvas.drawCircle(xy[0], xy[1], 5.0f, this.paint);
        }
        if (this.choosedPartBmp != null) {
            for (int k = 0; k < this.choosedPartBmpsPoints.size(); k++) {
                String tmpWhichPartChoosed = this.choosedPartBmpsPoints.get(k).keySet().toArray(new String[0])[0];
                if (!tmpWhichPartChoosed.contains("_rect")) {
                    Point[] v = this.choosedPartBmpsPoints.get(k).get(tmpWhichPartChoosed);
                    for (int i = 0; i < v.length; i++) {
                        // For the last vertex the line goes back to v[0], which closes the
                        // outline.
                        if (i != v.length - 1) {
                            int[] xy1 = convertBitmapXYtoContainer(v[i].x, v[i].y, this.bmpWidth_body, this.bmpHeight_body, this.width, this.height);
                            int[] xy2 = convertBitmapXYtoContainer(v[i + 1].x, v[i + 1].y, this.bmpWidth_body, this.bmpHeight_body, this.width, this.height);
                            canvas.drawLine(xy1[0], xy1[1], xy2[0], xy2[1], this.paint);
                        } else {
                            int[] xy1 = convertBitmapXYtoContainer(v[i].x, v[i].y, this.bmpWidth_body, this.bmpHeight_body, this.width, this.height);
                            int[] xy2 = convertBitmapXYtoContainer(v[0].x, v[0].y, this.bmpWidth_body, this.bmpHeight_body, this.width, this.height);
                            canvas.drawLine(xy1[0], xy1[1], xy2[0], xy2[1], this.paint);
                        }
                    }
                }
            }
        }
    }

    /**
     * With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and returns no
     * bitmap. This reads the image size without allocating pixels.
     */
    private void initBackGroundWidHei(int id) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        opt.inSampleSize = 1;
        this.bmp = BitmapFactory.decodeResource(getResources(), id, opt);
        opt.inJustDecodeBounds = false;
        this.bmpWidth_body = opt.outWidth;
        this.bmpHeight_body = opt.outHeight;
    }

    /**
     * Uses the current laid-out size, so a size change is picked up at the start of the next
     * gesture.
     */
    private void initContainerWidHei() {
        this.width = getWidth();
        this.height = getHeight();
    }

    /**
     * Resets the selection, the sizes and the bitmap references, then rebuilds the region list.
     * The corners are stored in the order lt, lb, rb, rt, which is the winding contains walks and
     * why index 2 is the corner opposite index 0.
     */
    private void initData(List<SympotomsGuideRawPoint> rawpoints) {
        this.choosedPartBmp = null;
        this.bmp = null;
        this.bmpHeight_body = -1;
        this.bmpWidth_body = -1;
        setSomepartChoosed(-1);
        if (this.choosedPartBmpsPoints != null) {
            this.choosedPartBmpsPoints = null;
        }
        this.choosedPartBmpsPoints = new ArrayList<>();
        for (SympotomsGuideRawPoint tmpPoint : rawpoints) {
            HashMap<String, Point[]> pointer = new HashMap<>();
            Point[] points = new Point[]{new Point(tmpPoint.ltx, tmpPoint.lty), new Point(tmpPoint.lbx, tmpPoint.lby), new Point(tmpPoint.rbx, tmpPoint.rby), new Point(tmpPoint.rtx, tmpPoint.rty)};
            pointer.put(tmpPoint.getWhatpart(), points);
            this.choosedPartBmpsPoints.add(pointer);
        }
    }

    /**
     * Parses the asset text as a JSON array through a Gson TypeToken. Empty text, which includes
     * any read failure, leaves the previous regions in place. A JSON null parses to null and is
     * replaced by an empty list, so the regions are cleared.
     */
    private void initPoints(String filename) {
        String strFromJsonFile = getFromAssets(filename);
        if (!TextUtils.isEmpty(strFromJsonFile)) {
            List<SympotomsGuideRawPoint> lineData = new ArrayList<>();
            List<SympotomsGuideRawPoint> rawpoints = new Gson().fromJson(strFromJsonFile, new TypeToken<List<SympotomsGuideRawPoint>>() {
            }.getType());
            if (rawpoints == null) {
                rawpoints = lineData;
            }
            initData(rawpoints);
        }
    }

    /**
     * Frees both bitmaps and empties the region list; touches then find no region until initMyView
     * runs again.
     */
    public void Destroy() {
        BitmapRecycle(this.bmp);
        BitmapRecycle(this.choosedPartBmp);
        this.choosedPartBmpsPoints.clear();
    }

    // Ray-casting test: whether (x, y) lies inside the polygon.
    public boolean contains(float x, float y, Point[] points) {
        // j trails i as the previous vertex and starts at the last one, so the first edge closes
        // the polygon. An edge toggles c when it straddles the horizontal line at y (half-open, so
        // a shared vertex counts once) and crosses it left of x. The straddle test keeps the
        // divisor nonzero. Example: corners (0,0),(0,10),(10,10),(10,0) and point (5,5): only the
        // left edge crosses at 0<5, giving one toggle, so the point is inside.
        int j = points.length - 1;
        boolean c = false;
        for (int i = 0; i < points.length; i++) {
            if (((points[i].y >= y && points[j].y < y) || (points[j].y >= y && points[i].y < y)) && (points[i].x + (y - points[i].y) / (points[j].y - points[i].y) * (points[j].x - points[i].x) < x)) {
                c = !c;
            }
            j = i;
        }
        return c;
    }

    /**
     * Joins the asset's lines with no separator, which drops newlines but keeps JSON valid. Any
     * exception, such as a missing asset, is printed and yields "", which initPoints treats as
     * nothing to load. try-with-resources closes the reader.
     */
    public String getFromAssets(String fileName) {
        String result = "";
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(getResources().getAssets().open(fileName)))) {
            while (true) {
                String line = bf.readLine();
                if (line == null) {
                    return result;
                }
                result = result + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stores and returns the value, which lets initMyView assign the result directly.
     */
    public int setIsFront(int i) {
        this.isfront = i;
        return i;
    }

    public OnClickUpBack getOnClickUpBack() {
        return this.onClickUpBack;
    }

    public int setSex(int i) {
        this.sex = i;
        return i;
    }

    public int getSomepartChoosed() {
        return this.somepartChoosed;
    }

    /**
     * The key is split at "_": the first part picks the figure and the second part picks the side.
     * A key without "_" throws at the second split. The same key names both the drawable and the
     * asset holding the region JSON.
     */
    public void initMyView(String str) {
        boolean isman = false;
        boolean iswoman = false;
        boolean ischild = false;
        boolean isfront = false;
        boolean isback = false;
        boolean ishead = false;
        String sexName = str.split("\\_")[0];
        String sideName = str.split("\\_")[1];
        if (MAN.equalsIgnoreCase(sexName)) {
            isman = true;
        } else if (WOMAN.equalsIgnoreCase(sexName)) {
            iswoman = true;
        } else if ("CHILDREN".equalsIgnoreCase(sexName)) {
            ischild = true;
        }
        if (FRONT.equalsIgnoreCase(sideName)) {
            isfront = true;
        } else if (BACK.equalsIgnoreCase(sideName)) {
            isback = true;
        } else if ("HEAD".equalsIgnoreCase(sideName)) {
            ishead = true;
        }
        if (isman) {
            this.whichbg[0] = 1;
        } else if (iswoman) {
            this.whichbg[0] = 2;
        } else if (ischild) {
            this.whichbg[0] = 3;
        }
        if (isfront) {
            this.whichbg[1] = 1;
        } else if (isback) {
            this.whichbg[1] = 2;
        } else if (ishead) {
            this.whichbg[1] = 3;
        }
        // The values are set through the setters, which store and return the same value.
        this.sex = setSex(this.whichbg[0]);
        this.isfront = setIsFront(this.whichbg[1]);
        // The old bitmap is freed before the new one is decoded; BitmapRecycle skips null or
        // already recycled bitmaps.
        BitmapRecycle(this.bmp);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 1;
        int id = getResources().getIdentifier(str, "drawable", this.context.getPackageName());
        this.bmp = BitmapFactory.decodeResource(getResources(), id, opt);
        setImageBitmap(this.bmp);
        // initPoints must run before initBackGroundWidHei, because initData resets the bitmap size
        // to -1; in the reverse order the touch and draw conversions would use -1.
        initPoints(str);
        initBackGroundWidHei(id);
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    protected void onDraw(Canvas canvas) {
        // The body image is drawn first, so the overlay lands on top of it.
        super.onDraw(canvas);
        if (getSomepartChoosed() != -1) {
            drawPartChoosed(canvas, getSomepartChoosed());
        } else {
            canvas.save();
            canvas.restore();
        }
    }

    /**
     * The method always returns true, which consumes every event so that this view keeps receiving
     * the MOVE and UP events of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // ACTION_DOWN deliberately falls through into ACTION_MOVE. The container size is
        // captured once per gesture and is then used for the hit test of the first touch as well.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initContainerWidHei();
            case MotionEvent.ACTION_MOVE:
                this.x = (int) motionEvent.getX();
                this.y = (int) motionEvent.getY();
                this.wh = convertXYtoBitmap(this.x, this.y, this.bmpWidth_body, this.bmpHeight_body, this.width, this.height);
                // The selection is reset before the scan. Any later polygon that contains the
                // point overwrites an earlier one, so the last match in list order wins.
                setSomepartChoosed(-1);
                this.listPointTest.clear();
                for (int k = 0; k < this.choosedPartBmpsPoints.size(); k++) {
                    String tmpWhichPartChoosed = this.choosedPartBmpsPoints.get(k).keySet().toArray(new String[0])[0];
                    if (!tmpWhichPartChoosed.contains("_rect")) {
                        Point[] points = this.choosedPartBmpsPoints.get(k).get(tmpWhichPartChoosed);
                        if (contains(this.wh[0], this.wh[1], points)) {
                            setSomepartChoosed(k);
                        }
                    }
                }
                // The view is redrawn only when a region was hit.
                if (getSomepartChoosed() != -1) {
                    postInvalidate();
                    break;
                }
                break;
            // A selection is reported only when the finger lifts (ACTION_UP). It is then cleared,
            // so the highlight disappears after the callback.
            case MotionEvent.ACTION_UP:
                if (getSomepartChoosed() != -1) {
                    if (this.onClickUpBack != null) {
                        // The key text before "(" is split at "_", and the third part is the
                        // body-part word. For example, "man_front_chest(2)" gives "chest", which
                        // yields id "10". A key with fewer than three parts throws here.
                        String tmpkeyString = this.choosedPartBmpsPoints.get(getSomepartChoosed()).keySet().toArray(new String[0])[0];
                        String charactor = tmpkeyString.split("\\(")[0];
                        this.onClickUpBack.onClickUp(convertBodyChapter(charactor.split("\\_")[2]), convertBodyId(charactor.split("\\_")[2]), this.whichbg[0], this.whichbg[1]);
                    }
                    setSomepartChoosed(-1);
                    postInvalidate();
                    break;
                }
                break;
        }
        return true;
    }

    public void setActivity(Activity a) {
        this.activity = a;
    }

    public void setOnClickUpBack(OnClickUpBack o) {
        this.onClickUpBack = o;
    }

    /**
     * Public, so an index set from outside takes effect on the next draw; it must be -1 or a valid
     * index into choosedPartBmpsPoints.
     */
    public void setSomepartChoosed(int somepartChoosed) {
        this.somepartChoosed = somepartChoosed;
    }
}
