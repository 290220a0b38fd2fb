/*
 * Maps layout resource ids and layout root tags to the data-binding classes of two layouts in this
 * module. getDataBinder looks the id up in a private table, checks the root view's tag, and builds
 * the matching binding; unknown ids give null so that the mapper from collectDependencies can
 * handle them. getLayoutId and convertBrIdToString are reverse lookups over two static tables.
 */
package com.lx.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lx.common.databinding.ComTopFragmentLayoutBindingImpl;
import com.lx.common.databinding.ComTopViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMTOPFRAGMENTLAYOUT = 1;

  private static final int LAYOUT_COMTOPVIEWLAYOUT = 2;

  /**
   * Maps resource ids to the local codes 1 and 2; SparseIntArray.get returns 0 for a missing id,
   * so 0 means the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_top_fragment_layout, LAYOUT_COMTOPFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.com_top_view_layout, LAYOUT_COMTOPVIEWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag sits on the layout's root; a null tag means the view was not inflated from a
      // binding layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMTOPFRAGMENTLAYOUT: {
          // Only the "_0" tag variant is accepted; any other tag throws rather than building the
          // wrong binding.
          if ("layout/com_top_fragment_layout_0".equals(tag)) {
            return new ComTopFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_top_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMTOPVIEWLAYOUT: {
          if ("layout/com_top_view_layout_0".equals(tag)) {
            return new ComTopViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for com_top_view_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layouts are registered here, so this version checks the tag but returns null
    // in every case that does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/com_top_fragment_layout_0", R.layout.com_top_fragment_layout);
      sKeys.put("layout/com_top_view_layout_0", R.layout.com_top_view_layout);
    }
  }
}
