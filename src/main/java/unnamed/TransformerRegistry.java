/*
 * Collects page transformer classes from the banner library as public static fields, so a caller
 * can choose a page switching animation by field. The fields hold Class objects, not instances.
 * They are not final, so any code can reassign one and change what later readers get.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.AccordionTransformer;
import com.youth.banner.transformer.BackgroundToForegroundTransformer;
import com.youth.banner.transformer.CubeInTransformer;
import com.youth.banner.transformer.CubeOutTransformer;
import com.youth.banner.transformer.DefaultTransformer;
import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.transformer.FlipHorizontalTransformer;
import com.youth.banner.transformer.FlipVerticalTransformer;
import com.youth.banner.transformer.ForegroundToBackgroundTransformer;
import com.youth.banner.transformer.RotateDownTransformer;
import com.youth.banner.transformer.RotateUpTransformer;
import com.youth.banner.transformer.ScaleInOutTransformer;
import com.youth.banner.transformer.StackTransformer;
import com.youth.banner.transformer.TabletTransformer;
import com.youth.banner.transformer.ZoomInTransformer;
import com.youth.banner.transformer.ZoomOutSlideTransformer;
import com.youth.banner.transformer.ZoomOutTranformer;

public class TransformerRegistry {
    /**
     * 页面切换时的动画效果
     **/
    public static Class<? extends ViewPager.PageTransformer> defaultTransformer = DefaultTransformer.class;
    /**
     * Each field is typed to subclasses of ViewPager.PageTransformer, so only classes implementing
     * that interface can be assigned. Creating a transformer from the class is left to whichever
     * code reads the field.
     */
    public static Class<? extends ViewPager.PageTransformer> accordionTransformer = AccordionTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> backgroundToForegroundTransformer = BackgroundToForegroundTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> foregroundToBackgroundTransformer = ForegroundToBackgroundTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> cubeInTransformer = CubeInTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> cubeOutTransformer = CubeOutTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> depthPageTransformer = DepthPageTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> flipHorizontalTransformer = FlipHorizontalTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> flipVerticalTransformer = FlipVerticalTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> rotateDownTransformer = RotateDownTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> rotateUpTransformer = RotateUpTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> scaleInOutTransformer = ScaleInOutTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> stackTransformer = StackTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> tabletTransformer = TabletTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> zoomInTransformer = ZoomInTransformer.class;
    /**
     * The field zoomOutTransformer holds the class spelled ZoomOutTranformer, so a search for one
     * name does not find the other.
     */
    public static Class<? extends ViewPager.PageTransformer> zoomOutTransformer = ZoomOutTranformer.class;
    public static Class<? extends ViewPager.PageTransformer> zoomOutSlideTransformer = ZoomOutSlideTransformer.class;
}
