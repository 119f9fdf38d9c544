/*
 * Helpers for map markers: parse latitude and longitude strings into the two map coordinate types,
 * and render an inflated bubble layout showing a text into a Bitmap or a marker descriptor. Both
 * bubble methods inflate the layout detached, so viewToBitmap must measure and lay it out itself
 * before it can be drawn.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.MapBubbleViewBinding;

import java.math.BigDecimal;

public class MapHelper {

    /**
     * Parsing goes through BigDecimal, which accepts strings such as "31.2304" and throws
     * NumberFormatException on text that is not a decimal number.
     */
    public static LatLng toLatLng(String lat,String lng){
        BigDecimal latbs= new BigDecimal(lat);
        BigDecimal lngbs= new BigDecimal(lng);
        return new LatLng(latbs.doubleValue(),lngbs.doubleValue());
    }

    public static NaviLatLng toNaviLatLng(String lat,String lng){
        BigDecimal latbs= new BigDecimal(lat);
        BigDecimal lngbs= new BigDecimal(lng);
        return new NaviLatLng(latbs.doubleValue(),lngbs.doubleValue());
    }

    public static Bitmap viewToBitmap(View view) {

        // 调用measure初始化view尺寸, 并指不限制view的最大长宽
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 设置view的大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The returned bitmap is the view's own drawing cache, sized to the measured width and
        // height.
        view.buildDrawingCache();

        return view.getDrawingCache();
    }

    public static Bitmap createBubbleBitmap(Context context,String data){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MapBubbleViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.map_bubble_view,null,false);
        binding.tvBubble.setText(data);
        return viewToBitmap(binding.getRoot());
    }

    /**
     * Same bubble as createBubbleBitmap, wrapped by BitmapDescriptorFactory for use as a marker
     * icon.
     */
    public static BitmapDescriptor createBubbleDescriptor(Context context,String data){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MapBubbleViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.map_bubble_view,null,false);
        binding.tvBubble.setText(data);
        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(binding.getRoot()));
    }
}
