/*
 * Full-screen image viewer opened from thumbnails. start puts the URLs, the chosen index and each
 * thumbnail's screen rect into the Intent; onCreate reads them back, drops empty URLs and builds
 * the pager adapter. On the first onResume the pager grows from the thumbnail rect to full screen.
 * The adapter's drag callbacks move and shrink the pager and fade the black background, and
 * release either snaps back or shrinks the pager onto the thumbnail before finishing. currentIndex
 * selects the entry in both the photo list and imageInfos, so the two lists must stay aligned.
 */
package com.meltara.quickpush.widge.browseimage;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.browseimage.third.model.PhotoItem;
import com.meltara.quickpush.widge.browseimage.third.widget.GFViewPager;
import com.meltara.quickpush.widge.browseimage.third.widget.PhotoPreviewAdapter;
import com.meltara.quickpush.widge.browseimage.util.ColorUtil;
import com.meltara.quickpush.widge.browseimage.util.ImageAnimUtil;
import com.meltara.quickpush.widge.browseimage.util.ScaleUtil;
import com.meltara.quickpush.widge.browseimage.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class JBrowseImgActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, PhotoPreviewAdapter.OnPhotoActionListener {

    private ArrayList<String> imageUrls; // 要显示的图片的集合

    private ArrayList<ImageInfo> imageInfos;// 要显示的图片的信息

    private int currentIndex;// 当前打开的图片的索引

    private ViewPager viewPager;

    private Activity activity;

    private PhotoPreviewAdapter adapter; // viewPager的适配器

    private boolean firstResume = true;// 跟踪是否首次执行onResume方法，便于打开大图时的动画

    private RelativeLayout rootLayout;

    /**
     * Rects become ImageInfo objects in the same order as the URLs, because the animations look
     * them up by the same index. Disabling the pending transition leaves the zoom as the only
     * entrance effect; the cast requires the context to be an Activity.
     */
    public static void start(Context context, ArrayList<String> imageUrls, int currentIndex, List<Rect> imageInfoList) {
        Intent intent = new Intent(context, JBrowseImgActivity.class);
        intent.putExtra("imgs", imageUrls);
        intent.putExtra("index", currentIndex);

        ArrayList<ImageInfo> imgs = new ArrayList<>();
        for (int i = 0; i < imageInfoList.size(); i++) {//构建图片信息的集合
            imgs.add(new ImageInfo().fromRect(imageInfoList.get(i)));
        }
        intent.putExtra("imgs_info", imgs);

        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) { // 如果系统版本不低于4.4，透明化状态栏
            Window window = getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(localLayoutParams);
        }
        setContentView(R.layout.fragment_show_img);
        // initData must run first, since initView binds the adapter and current index it prepares.
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        activity = this;
        Intent data = getIntent();
        if (data == null) {
            finish();
            return;
        }
        //图片链接
        imageUrls = data.getStringArrayListExtra("imgs");
        //当前索引
        currentIndex = data.getIntExtra("index", 0);
        //图片位置和大小
        imageInfos = (ArrayList<ImageInfo>) data.getSerializableExtra("imgs_info");

        ArrayList<PhotoItem> mPhotos = new ArrayList<>();
        // Empty or null URLs are skipped, and shownBefore counts kept URLs before the requested
        // index to remap it into the filtered list: for URLs a, empty, b, c with index 3, the kept
        // list is a, b, c and the index becomes 2.
        if (null != imageUrls) {
            int shownBefore = 0;
            ArrayList<ImageInfo> shownInfos = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                PhotoItem item = new PhotoItem();
                if (imageUrls.get(i) == null || imageUrls.get(i).isEmpty()) {
                    continue;
                }
                if (i < currentIndex) {
                    shownBefore++;
                }
                if (imageInfos != null && i < imageInfos.size()) {
                    shownInfos.add(imageInfos.get(i));
                }
                item.setPhotoPath(imageUrls.get(i));
                mPhotos.add(item);
            }
            // The index is clamped to the last kept photo, or to 0 when none survive, since
            // Math.max stops the upper bound going negative.
            currentIndex = Math.min(shownBefore, Math.max(mPhotos.size() - 1, 0));
            // imageInfos is swapped for the filtered entries only when at least one photo
            // survived.
            if (imageInfos != null && !mPhotos.isEmpty()) {
                imageInfos = shownInfos;
            }
        }

        adapter = new PhotoPreviewAdapter(activity, mPhotos, this);

    }

    /**
     * 初始化控件
     */
    public void initView() {
        // With no URLs the activity finishes and the views are never bound.
        if (imageUrls == null || imageUrls.size() == 0) {
            activity.finish();
        } else {
            rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
            viewPager = (GFViewPager) findViewById(R.id.vp_pager);//使用自定义的GFViewPager显示图片
            viewPager.setAdapter(adapter);//绑定设配器
            viewPager.setCurrentItem(currentIndex);
            viewPager.addOnPageChangeListener(this);//添加滑动页面变化监听
            updatePageIndicator();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int currentPageIndex) {
        currentIndex = currentPageIndex;
        updatePageIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onResume() {
        super.onResume();
        // firstResume limits the enter animation to the first resume, so coming back from the
        // background does not replay it.
        if (firstResume) {
            enterWithAnimation();
            firstResume = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onExitRequested() {
        exitWithAnimation();
    }

    @Override
    public void onDragMove(float deltaX, float deltaY) {
        applyDragOffset(deltaX, deltaY);
    }

    @Override
    public void onDragRelease() {
        // 当前view缩小得不多，释放回到原来默认状态
        if (viewPager.getScaleX() > 0.7f) {
            viewPager.setTranslationX(0);
            viewPager.setTranslationY(0);

            viewPager.setScaleX(1);
            viewPager.setScaleY(1);

            rootLayout.setBackgroundColor(Color.parseColor(ColorUtil.toAlphaColor(1f)));
        } else {
            exitWithAnimation();
        }
    }

    // 退出操作，动画的处理
    public void exitWithAnimation() {

        // The backdrop turns fully transparent at once, before the pager shrinks toward the
        // thumbnail.
        rootLayout.setBackgroundColor(Color.parseColor(ColorUtil.toAlphaColor(0)));
        // 首先退出背景和view数据缩小的动画
        ImageAnimUtil.animateToThumbnail(viewPager, ScaleUtil.getScale(activity, imageInfos.get(currentIndex)), imageInfos.get(currentIndex), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Finishing with no window transition leaves the shrink as the last thing seen.
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}
        });
    }

    // 执行view的放大动画
    public void enterWithAnimation() {
        ImageAnimUtil.animateFromThumbnail(viewPager, ScaleUtil.getScale(activity, imageInfos.get(currentIndex)), imageInfos.get(currentIndex), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        // The backdrop alpha starts at the same scale value the pager starts from and rises to 1
        // over the same 300 ms, so a smaller thumbnail starts with a fainter backdrop.
        ImageAnimUtil.animateBackgroundAlpha(rootLayout, ScaleUtil.getScale(activity, imageInfos.get(currentIndex)));
    }

    /**
     * 更新页面指示器
     */
    private void updatePageIndicator() {

    }

    // viewPager图片滑动效果展示，在拖动时的效果实现
    private void applyDragOffset(float deltaX, float deltaY) {
        viewPager.setTranslationX(deltaX);
        viewPager.setTranslationY(deltaY);

        // Any drag translates the pager, but only downward movement shrinks it, around the screen
        // centre; the range check leaves the scale alone once deltaY reaches the screen height.
        if (deltaY > 0) {
            viewPager.setPivotX(ScreenUtil.getScreenWidth(this) / 2);
            viewPager.setPivotY(ScreenUtil.getScreenHeight(this) / 2);
            float scale = Math.abs(deltaY) / ScreenUtil.getScreenHeight(this);
            if (scale < 1 && scale > 0) {
                viewPager.setScaleX(1 - scale);
                viewPager.setScaleY(1 - scale);
                rootLayout.setBackgroundColor(Color.parseColor(ColorUtil.toAlphaColor(1 - scale)));
            }
        }
    }
}
