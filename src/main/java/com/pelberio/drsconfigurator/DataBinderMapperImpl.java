/*
 * Maps the app's two data-bound layouts to their binding classes for the data binding library. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag against the one expected tag and builds the
 * matching binding. getLayoutId goes the other way, from a tag to a resource id, and
 * convertBrIdToString turns a variable id into its name. collectDependencies lists the mappers of
 * other modules, whose layouts this one does not handle.
 */
package com.pelberio.drsconfigurator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelberio.drsconfigurator.databinding.FragmentCalibrationZeroRangeDistanceBindingImpl;
import com.pelberio.drsconfigurator.databinding.FragmentWebContentAugmentedRealityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCALIBRATIONZERORANGEDISTANCE = 1;

  private static final int LAYOUT_FRAGMENTWEBCONTENTAUGMENTEDREALITY = 2;

  /**
   * Local numbers start at 1, so the 0 that SparseIntArray returns for a missing key means "not
   * one of ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_zero_range_distance, LAYOUT_FRAGMENTCALIBRATIONZERORANGEDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_content_augmented_reality, LAYOUT_FRAGMENTWEBCONTENTAUGMENTEDREALITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.fragment_web_content_augmented_reality this gives 2. Its tag must then equal
    // "layout/fragment_web_content_augmented_reality_0", and a
    // FragmentWebContentAugmentedRealityBindingImpl is built. An unknown layout gives 0 and ends
    // in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag cannot be matched, so this throws instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCALIBRATIONZERORANGEDISTANCE: {
          if ("layout/fragment_calibration_zero_range_distance_0".equals(tag)) {
            return new FragmentCalibrationZeroRangeDistanceBindingImpl(component, view);
          }
          // Any other tag throws rather than returning null, so a view that does not fit the
          // layout fails right away.
          throw new IllegalArgumentException("The tag for fragment_calibration_zero_range_distance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCONTENTAUGMENTEDREALITY: {
          if ("layout/fragment_web_content_augmented_reality_0".equals(tag)) {
            return new FragmentWebContentAugmentedRealityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_content_augmented_reality is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // This is the inverse of the tag checks in getDataBinder. An unknown tag gives 0, as a null
    // tag does.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.gsm.location.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.mvvm.DataBinderMapperImpl());
    result.add(new com.pelberio.shared.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 10 run in name order; for example, 6 gives "model" and 10 gives "viewModel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "firstButtonClick");
      sKeys.put(2, "firstButtonText");
      sKeys.put(3, "image");
      sKeys.put(4, "isFirstButtonChecked");
      sKeys.put(5, "item");
      sKeys.put(6, "model");
      sKeys.put(7, "secondButtonClick");
      sKeys.put(8, "secondButtonText");
      sKeys.put(9, "viewItem");
      sKeys.put(10, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_calibration_zero_range_distance_0", R.layout.fragment_calibration_zero_range_distance);
      sKeys.put("layout/fragment_web_content_augmented_reality_0", R.layout.fragment_web_content_augmented_reality);
    }
  }
}
