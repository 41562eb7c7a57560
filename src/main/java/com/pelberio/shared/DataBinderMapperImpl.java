/*
 * Turns layout resources and their root view tags into the concrete ViewDataBinding classes of
 * this module, for the AndroidX data binding runtime. A layout resource id is first narrowed
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The root view's tag string then
 * picks among that layout's binding variants, so a default layout and its sw720dp or sw720dp-land
 * resource variant each get their own binding class. getLayoutId goes the other way, from a tag
 * string to a layout id, and convertBrIdToString turns binding variable ids into names. All tables
 * are static and filled once in static initializers, and collectDependencies lists further mappers
 * for layouts that are not in these tables.
 */
package com.pelberio.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.databinding.FragmentCalibrationAmmunitionBindingImpl;
import com.pelberio.shared.databinding.FragmentCalibrationBallisticCoefficientCalculationBindingImpl;
import com.pelberio.shared.databinding.FragmentCalibrationOverviewBindingImpl;
import com.pelberio.shared.databinding.FragmentCalibrationOverviewBindingSw720dpImpl;
import com.pelberio.shared.databinding.FragmentCalibrationSightHeightBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionDatabaseBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionDatabaseBindingSw720dpImpl;
import com.pelberio.shared.databinding.FragmentConfigAmmunitionHandloadBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigDetailScreenBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigExpertModeBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigExternalConditionsBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigNavigationBindingImpl;
import com.pelberio.shared.databinding.FragmentConfigRiflescopeBindingImpl;
import com.pelberio.shared.databinding.FragmentConnectScreenBindingImpl;
import com.pelberio.shared.databinding.FragmentDeviceDiscoveryBindingImpl;
import com.pelberio.shared.databinding.FragmentMainWrapperBindingImpl;
import com.pelberio.shared.databinding.FragmentSavedDevicesScreenBindingImpl;
import com.pelberio.shared.databinding.FragmentTutorialBindingImpl;
import com.pelberio.shared.databinding.FragmentTutorialPageBindingImpl;
import com.pelberio.shared.databinding.FragmentWebContentAnalyticsOptOutBindingImpl;
import com.pelberio.shared.databinding.FragmentWelcomeScreenBindingImpl;
import com.pelberio.shared.databinding.FragmentWelcomeSettingsBindingImpl;
import com.pelberio.shared.databinding.FragmentWelcomeWrapperBindingImpl;
import com.pelberio.shared.databinding.FragmentWelcomeWrapperBindingSw720dpImpl;
import com.pelberio.shared.databinding.GridItemSpinnerBindingImpl;
import com.pelberio.shared.databinding.GridItemSpinnerBindingSw720dpLandImpl;
import com.pelberio.shared.databinding.LayoutHomeHeaderBindingImpl;
import com.pelberio.shared.databinding.ListItemFooterDeviceDiscoveryBindingImpl;
import com.pelberio.shared.databinding.ListItemHeaderDeviceDiscoveryBindingImpl;
import com.pelberio.shared.databinding.ListItemKeyValueBindingImpl;
import com.pelberio.shared.databinding.ListItemKeyValueEditableBindingImpl;
import com.pelberio.shared.databinding.ListItemOnlyKeyBindingImpl;
import com.pelberio.shared.databinding.ListItemOnlyValueBindingImpl;
import com.pelberio.shared.databinding.ListItemSmallKeyValueBindingImpl;
import com.pelberio.shared.databinding.ListItemTitleArrowBindingImpl;
import com.pelberio.shared.databinding.ListItemTwoValuesArrowWarningBindingImpl;
import com.pelberio.shared.databinding.ToolbarBindingImpl;
import com.pelberio.shared.databinding.ViewButtonToggleBindingImpl;
import com.pelberio.shared.databinding.ViewDialogErrorBindingImpl;
import com.pelberio.shared.databinding.ViewProgressDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only layouts registered in the tables below are handled. For any other layout id, both
 * getDataBinder overloads return null and getLayoutId returns 0, so callers must read those values
 * as "not handled here" rather than as errors.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run without gaps to 37, because SparseIntArray.get yields 0 for an
   * absent key and getDataBinder treats any value not above 0 as an unregistered layout. Adding a
   * layout takes the next free number, a put in the static block, a case in the switch and its tag
   * entries in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTCALIBRATIONAMMUNITION = 1;

  private static final int LAYOUT_FRAGMENTCALIBRATIONBALLISTICCOEFFICIENTCALCULATION = 2;

  /**
   * fragment_calibration_overview has a default and a sw720dp variant, so its case below tests two
   * tags and can build two different binding classes.
   */
  private static final int LAYOUT_FRAGMENTCALIBRATIONOVERVIEW = 3;

  private static final int LAYOUT_FRAGMENTCALIBRATIONSIGHTHEIGHT = 4;

  private static final int LAYOUT_FRAGMENTCONFIGAMMUNITION = 5;

  /**
   * Like the calibration overview, fragment_config_ammunition_database has a default and a sw720dp
   * variant, each with its own binding class.
   */
  private static final int LAYOUT_FRAGMENTCONFIGAMMUNITIONDATABASE = 6;

  private static final int LAYOUT_FRAGMENTCONFIGAMMUNITIONHANDLOAD = 7;

  private static final int LAYOUT_FRAGMENTCONFIGDETAILSCREEN = 8;

  private static final int LAYOUT_FRAGMENTCONFIGEXPERTMODE = 9;

  private static final int LAYOUT_FRAGMENTCONFIGEXTERNALCONDITIONS = 10;

  private static final int LAYOUT_FRAGMENTCONFIGNAVIGATION = 11;

  private static final int LAYOUT_FRAGMENTCONFIGRIFLESCOPE = 12;

  private static final int LAYOUT_FRAGMENTCONNECTSCREEN = 13;

  private static final int LAYOUT_FRAGMENTDEVICEDISCOVERY = 14;

  private static final int LAYOUT_FRAGMENTMAINWRAPPER = 15;

  private static final int LAYOUT_FRAGMENTSAVEDDEVICESSCREEN = 16;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 17;

  private static final int LAYOUT_FRAGMENTTUTORIALPAGE = 18;

  /**
   * Each constant mirrors one put in the static block; the name is the layout file name
   * upper-cased with its underscores dropped.
   */
  private static final int LAYOUT_FRAGMENTWEBCONTENTANALYTICSOPTOUT = 19;

  private static final int LAYOUT_FRAGMENTWELCOMESCREEN = 20;

  private static final int LAYOUT_FRAGMENTWELCOMESETTINGS = 21;

  /**
   * fragment_welcome_wrapper is the third layout with a sw720dp variant; its case tests both tags.
   */
  private static final int LAYOUT_FRAGMENTWELCOMEWRAPPER = 22;

  /**
   * grid_item_spinner has a default and a sw720dp-land variant, the only variant here that carries
   * a second qualifier after the width.
   */
  private static final int LAYOUT_GRIDITEMSPINNER = 23;

  private static final int LAYOUT_LAYOUTHOMEHEADER = 24;

  private static final int LAYOUT_LISTITEMFOOTERDEVICEDISCOVERY = 25;

  private static final int LAYOUT_LISTITEMHEADERDEVICEDISCOVERY = 26;

  private static final int LAYOUT_LISTITEMKEYVALUE = 27;

  private static final int LAYOUT_LISTITEMKEYVALUEEDITABLE = 28;

  private static final int LAYOUT_LISTITEMONLYKEY = 29;

  private static final int LAYOUT_LISTITEMONLYVALUE = 30;

  private static final int LAYOUT_LISTITEMSMALLKEYVALUE = 31;

  private static final int LAYOUT_LISTITEMTITLEARROW = 32;

  private static final int LAYOUT_LISTITEMTWOVALUESARROWWARNING = 33;

  private static final int LAYOUT_TOOLBAR = 34;

  private static final int LAYOUT_VIEWBUTTONTOGGLE = 35;

  private static final int LAYOUT_VIEWDIALOGERROR = 36;

  /**
   * Last local id; the count of 37 matches the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and
   * the number of puts in the static block.
   */
  private static final int LAYOUT_VIEWPROGRESSDIALOG = 37;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The switch in
   * getDataBinder runs on the local value because these constants are compile-time constants that
   * can serve as case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Fills the table once when the class is initialized. A layout missing here is never bound by
    // this mapper even if it has a case below, since the lookup would return 0 and skip the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_ammunition, LAYOUT_FRAGMENTCALIBRATIONAMMUNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_ballistic_coefficient_calculation, LAYOUT_FRAGMENTCALIBRATIONBALLISTICCOEFFICIENTCALCULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_overview, LAYOUT_FRAGMENTCALIBRATIONOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_sight_height, LAYOUT_FRAGMENTCALIBRATIONSIGHTHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_ammunition, LAYOUT_FRAGMENTCONFIGAMMUNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_ammunition_database, LAYOUT_FRAGMENTCONFIGAMMUNITIONDATABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_ammunition_handload, LAYOUT_FRAGMENTCONFIGAMMUNITIONHANDLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_detail_screen, LAYOUT_FRAGMENTCONFIGDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_expert_mode, LAYOUT_FRAGMENTCONFIGEXPERTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_external_conditions, LAYOUT_FRAGMENTCONFIGEXTERNALCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_navigation, LAYOUT_FRAGMENTCONFIGNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_riflescope, LAYOUT_FRAGMENTCONFIGRIFLESCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_screen, LAYOUT_FRAGMENTCONNECTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_discovery, LAYOUT_FRAGMENTDEVICEDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_wrapper, LAYOUT_FRAGMENTMAINWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_devices_screen, LAYOUT_FRAGMENTSAVEDDEVICESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_page, LAYOUT_FRAGMENTTUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_content_analytics_opt_out, LAYOUT_FRAGMENTWEBCONTENTANALYTICSOPTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_screen, LAYOUT_FRAGMENTWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_settings, LAYOUT_FRAGMENTWELCOMESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_wrapper, LAYOUT_FRAGMENTWELCOMEWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_spinner, LAYOUT_GRIDITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_header, LAYOUT_LAYOUTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_footer_device_discovery, LAYOUT_LISTITEMFOOTERDEVICEDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_header_device_discovery, LAYOUT_LISTITEMHEADERDEVICEDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_key_value, LAYOUT_LISTITEMKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_key_value_editable, LAYOUT_LISTITEMKEYVALUEEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_only_key, LAYOUT_LISTITEMONLYKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_only_value, LAYOUT_LISTITEMONLYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_small_key_value, LAYOUT_LISTITEMSMALLKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_title_arrow, LAYOUT_LISTITEMTITLEARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_two_values_arrow_warning, LAYOUT_LISTITEMTWOVALUESARROWWARNING);
    // Registration order has no effect on lookups, since SparseIntArray keeps its keys sorted and
    // searches them by value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_toggle, LAYOUT_VIEWBUTTONTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_error, LAYOUT_VIEWDIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_dialog, LAYOUT_VIEWPROGRESSDIALOG);
  }

  /**
   * Binds a single inflated root view: layoutId picks the case and the view's tag picks the
   * variant class. For example, R.layout.grid_item_spinner gives local id 23. A tag of
   * "layout-sw720dp-land/grid_item_spinner_0" fails the first equals and matches the second,
   * producing GridItemSpinnerBindingSw720dpLandImpl. A tag of "layout-sw720dp/grid_item_spinner_0"
   * matches neither and throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for any layout id not registered in the static block, including layouts handled by
    // the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so views of other layouts may carry no tag
      // without failing here.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a variant. It
      // therefore fails with a RuntimeException instead of quietly returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exact literals through String.equals called on the
      // literal, so a non-String tag simply fails to match and reaches its case's
      // IllegalArgumentException. No case falls through, since every case ends in a return or a
      // throw.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCALIBRATIONAMMUNITION: {
          // The expected tag is the resource folder, the layout name and a _0 suffix.
          // InnerLayoutIdLookup holds the same strings for getLayoutId, so a change to a tag must
          // be made in both places.
          if ("layout/fragment_calibration_ammunition_0".equals(tag)) {
            return new FragmentCalibrationAmmunitionBindingImpl(component, view);
          }
          // The received tag goes into the message, so a mismatch between the inflated resource
          // folder and the expected tags shows up in the exception text.
          throw new IllegalArgumentException("The tag for fragment_calibration_ammunition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALIBRATIONBALLISTICCOEFFICIENTCALCULATION: {
          if ("layout/fragment_calibration_ballistic_coefficient_calculation_0".equals(tag)) {
            return new FragmentCalibrationBallisticCoefficientCalculationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_ballistic_coefficient_calculation is invalid. Received: " + tag);
        }
        // The sw720dp tag is tried first, but the two strings never match the same tag, so the
        // order of the tests does not change the result.
        case  LAYOUT_FRAGMENTCALIBRATIONOVERVIEW: {
          if ("layout-sw720dp/fragment_calibration_overview_0".equals(tag)) {
            return new FragmentCalibrationOverviewBindingSw720dpImpl(component, view);
          }
          // Reached only after the sw720dp tag failed to match, so this yields the default-layout
          // binding class.
          if ("layout/fragment_calibration_overview_0".equals(tag)) {
            return new FragmentCalibrationOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALIBRATIONSIGHTHEIGHT: {
          if ("layout/fragment_calibration_sight_height_0".equals(tag)) {
            return new FragmentCalibrationSightHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_sight_height is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGAMMUNITION: {
          if ("layout/fragment_config_ammunition_0".equals(tag)) {
            return new FragmentConfigAmmunitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_ammunition is invalid. Received: " + tag);
        }
        // Two variants again: the sw720dp tag builds the Sw720dp binding class and the plain
        // layout tag builds the default one; any other tag throws.
        case  LAYOUT_FRAGMENTCONFIGAMMUNITIONDATABASE: {
          if ("layout-sw720dp/fragment_config_ammunition_database_0".equals(tag)) {
            return new FragmentConfigAmmunitionDatabaseBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_config_ammunition_database_0".equals(tag)) {
            return new FragmentConfigAmmunitionDatabaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_ammunition_database is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGAMMUNITIONHANDLOAD: {
          if ("layout/fragment_config_ammunition_handload_0".equals(tag)) {
            return new FragmentConfigAmmunitionHandloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_ammunition_handload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGDETAILSCREEN: {
          if ("layout/fragment_config_detail_screen_0".equals(tag)) {
            return new FragmentConfigDetailScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_detail_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGEXPERTMODE: {
          if ("layout/fragment_config_expert_mode_0".equals(tag)) {
            return new FragmentConfigExpertModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_expert_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGEXTERNALCONDITIONS: {
          if ("layout/fragment_config_external_conditions_0".equals(tag)) {
            return new FragmentConfigExternalConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_external_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGNAVIGATION: {
          if ("layout/fragment_config_navigation_0".equals(tag)) {
            return new FragmentConfigNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGRIFLESCOPE: {
          if ("layout/fragment_config_riflescope_0".equals(tag)) {
            return new FragmentConfigRiflescopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_config_riflescope is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTSCREEN: {
          if ("layout/fragment_connect_screen_0".equals(tag)) {
            return new FragmentConnectScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDISCOVERY: {
          if ("layout/fragment_device_discovery_0".equals(tag)) {
            return new FragmentDeviceDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWRAPPER: {
          if ("layout/fragment_main_wrapper_0".equals(tag)) {
            return new FragmentMainWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDDEVICESSCREEN: {
          if ("layout/fragment_saved_devices_screen_0".equals(tag)) {
            return new FragmentSavedDevicesScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_devices_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALPAGE: {
          if ("layout/fragment_tutorial_page_0".equals(tag)) {
            return new FragmentTutorialPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBCONTENTANALYTICSOPTOUT: {
          if ("layout/fragment_web_content_analytics_opt_out_0".equals(tag)) {
            return new FragmentWebContentAnalyticsOptOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_content_analytics_opt_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMESCREEN: {
          if ("layout/fragment_welcome_screen_0".equals(tag)) {
            return new FragmentWelcomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMESETTINGS: {
          if ("layout/fragment_welcome_settings_0".equals(tag)) {
            return new FragmentWelcomeSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_settings is invalid. Received: " + tag);
        }
        // Third two-variant case, with the same pattern: sw720dp tag first, then the default tag,
        // then the exception.
        case  LAYOUT_FRAGMENTWELCOMEWRAPPER: {
          if ("layout-sw720dp/fragment_welcome_wrapper_0".equals(tag)) {
            return new FragmentWelcomeWrapperBindingSw720dpImpl(component, view);
          }
          if ("layout/fragment_welcome_wrapper_0".equals(tag)) {
            return new FragmentWelcomeWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_wrapper is invalid. Received: " + tag);
        }
        // Here the default tag is tested before the sw720dp-land one. Because the strings never
        // overlap, either order yields the same class for a given tag.
        case  LAYOUT_GRIDITEMSPINNER: {
          if ("layout/grid_item_spinner_0".equals(tag)) {
            return new GridItemSpinnerBindingImpl(component, view);
          }
          if ("layout-sw720dp-land/grid_item_spinner_0".equals(tag)) {
            return new GridItemSpinnerBindingSw720dpLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEHEADER: {
          if ("layout/layout_home_header_0".equals(tag)) {
            return new LayoutHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOOTERDEVICEDISCOVERY: {
          if ("layout/list_item_footer_device_discovery_0".equals(tag)) {
            return new ListItemFooterDeviceDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_footer_device_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHEADERDEVICEDISCOVERY: {
          if ("layout/list_item_header_device_discovery_0".equals(tag)) {
            return new ListItemHeaderDeviceDiscoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_header_device_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMKEYVALUE: {
          if ("layout/list_item_key_value_0".equals(tag)) {
            return new ListItemKeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_key_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMKEYVALUEEDITABLE: {
          if ("layout/list_item_key_value_editable_0".equals(tag)) {
            return new ListItemKeyValueEditableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_key_value_editable is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONLYKEY: {
          if ("layout/list_item_only_key_0".equals(tag)) {
            return new ListItemOnlyKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_only_key is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONLYVALUE: {
          if ("layout/list_item_only_value_0".equals(tag)) {
            return new ListItemOnlyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_only_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSMALLKEYVALUE: {
          if ("layout/list_item_small_key_value_0".equals(tag)) {
            return new ListItemSmallKeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_small_key_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTITLEARROW: {
          if ("layout/list_item_title_arrow_0".equals(tag)) {
            return new ListItemTitleArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_title_arrow is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTWOVALUESARROWWARNING: {
          if ("layout/list_item_two_values_arrow_warning_0".equals(tag)) {
            return new ListItemTwoValuesArrowWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_two_values_arrow_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONTOGGLE: {
          if ("layout/view_button_toggle_0".equals(tag)) {
            return new ViewButtonToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGERROR: {
          if ("layout/view_dialog_error_0".equals(tag)) {
            return new ViewDialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_error is invalid. Received: " + tag);
        }
        // Last case of the switch. Every local id from 1 to 37 has exactly one case, so a value
        // found in the lookup table always lands in some case.
        case  LAYOUT_VIEWPROGRESSDIALOG: {
          if ("layout/view_progress_dialog_0".equals(tag)) {
            return new ViewProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // registered id hits a case that returns or throws. The null tells the caller this mapper does
    // not own the layout, so another mapper can be asked.
    return null;
  }

  /**
   * Overload for layouts bound over several root views. For a registered layout it only checks
   * that the first view has a tag; every path then returns null or throws, so no layout in this
   * table is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unregistered layout skips the tag check and goes
    // straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining array entries are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. Several tags can map to one id: both
   * "layout/fragment_calibration_overview_0" and "layout-sw720dp/fragment_calibration_overview_0"
   * give R.layout.fragment_calibration_overview.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both end in 0, which the override uses to mean no layout of
    // this mapper.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup triggers its static initializer, so the map is
    // built on the first call to getLayoutId rather than when this class loads.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit null test
    // before the value is returned as int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name; for example, 10 gives "viewModel". Ids outside 0 to 10
   * yield null, because SparseArray.get returns null for an absent key and no fallback is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added below. Each call builds new mapper
    // instances rather than returning a stored list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.gsm.location.DataBinderMapperImpl());
    result.add(new at.solvonex.mobile.csslib.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names by id. As a nested class, its table is built only on first use,
   * which happens only through convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 11 matches the keys 0 to 10 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is named "_all", and the other names follow alphabetically with consecutive ids 1 to
      // 10.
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

  /**
   * Tag strings mapped to R.layout ids; the class is loaded and filled on the first call to
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 41 entries: one tag for each of the 37 layouts, plus one extra tag for each of the four
     * layouts that also have a sw720dp or sw720dp-land variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      sKeys.put("layout/fragment_calibration_ammunition_0", R.layout.fragment_calibration_ammunition);
      sKeys.put("layout/fragment_calibration_ballistic_coefficient_calculation_0", R.layout.fragment_calibration_ballistic_coefficient_calculation);
      // Both overview tags map to the same layout id, so getLayoutId cannot tell which variant a
      // tag came from; only getDataBinder tells the variants apart.
      sKeys.put("layout-sw720dp/fragment_calibration_overview_0", R.layout.fragment_calibration_overview);
      sKeys.put("layout/fragment_calibration_overview_0", R.layout.fragment_calibration_overview);
      sKeys.put("layout/fragment_calibration_sight_height_0", R.layout.fragment_calibration_sight_height);
      sKeys.put("layout/fragment_config_ammunition_0", R.layout.fragment_config_ammunition);
      sKeys.put("layout-sw720dp/fragment_config_ammunition_database_0", R.layout.fragment_config_ammunition_database);
      sKeys.put("layout/fragment_config_ammunition_database_0", R.layout.fragment_config_ammunition_database);
      sKeys.put("layout/fragment_config_ammunition_handload_0", R.layout.fragment_config_ammunition_handload);
      sKeys.put("layout/fragment_config_detail_screen_0", R.layout.fragment_config_detail_screen);
      sKeys.put("layout/fragment_config_expert_mode_0", R.layout.fragment_config_expert_mode);
      sKeys.put("layout/fragment_config_external_conditions_0", R.layout.fragment_config_external_conditions);
      sKeys.put("layout/fragment_config_navigation_0", R.layout.fragment_config_navigation);
      sKeys.put("layout/fragment_config_riflescope_0", R.layout.fragment_config_riflescope);
      sKeys.put("layout/fragment_connect_screen_0", R.layout.fragment_connect_screen);
      sKeys.put("layout/fragment_device_discovery_0", R.layout.fragment_device_discovery);
      sKeys.put("layout/fragment_main_wrapper_0", R.layout.fragment_main_wrapper);
      sKeys.put("layout/fragment_saved_devices_screen_0", R.layout.fragment_saved_devices_screen);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_page_0", R.layout.fragment_tutorial_page);
      sKeys.put("layout/fragment_web_content_analytics_opt_out_0", R.layout.fragment_web_content_analytics_opt_out);
      sKeys.put("layout/fragment_welcome_screen_0", R.layout.fragment_welcome_screen);
      sKeys.put("layout/fragment_welcome_settings_0", R.layout.fragment_welcome_settings);
      sKeys.put("layout-sw720dp/fragment_welcome_wrapper_0", R.layout.fragment_welcome_wrapper);
      sKeys.put("layout/fragment_welcome_wrapper_0", R.layout.fragment_welcome_wrapper);
      sKeys.put("layout/grid_item_spinner_0", R.layout.grid_item_spinner);
      // The land variant of grid_item_spinner likewise resolves to the plain
      // R.layout.grid_item_spinner id, the same key used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout-sw720dp-land/grid_item_spinner_0", R.layout.grid_item_spinner);
      sKeys.put("layout/layout_home_header_0", R.layout.layout_home_header);
      sKeys.put("layout/list_item_footer_device_discovery_0", R.layout.list_item_footer_device_discovery);
      sKeys.put("layout/list_item_header_device_discovery_0", R.layout.list_item_header_device_discovery);
      sKeys.put("layout/list_item_key_value_0", R.layout.list_item_key_value);
      sKeys.put("layout/list_item_key_value_editable_0", R.layout.list_item_key_value_editable);
      sKeys.put("layout/list_item_only_key_0", R.layout.list_item_only_key);
      sKeys.put("layout/list_item_only_value_0", R.layout.list_item_only_value);
      sKeys.put("layout/list_item_small_key_value_0", R.layout.list_item_small_key_value);
      sKeys.put("layout/list_item_title_arrow_0", R.layout.list_item_title_arrow);
      sKeys.put("layout/list_item_two_values_arrow_warning_0", R.layout.list_item_two_values_arrow_warning);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_button_toggle_0", R.layout.view_button_toggle);
      sKeys.put("layout/view_dialog_error_0", R.layout.view_dialog_error);
      sKeys.put("layout/view_progress_dialog_0", R.layout.view_progress_dialog);
    }
  }
}
