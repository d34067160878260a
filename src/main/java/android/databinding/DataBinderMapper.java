/*
 * Maps Android layout resource ids and layout root tags to view-binding objects for the app's
 * screens and list items. getDataBinder takes a layout id and an inflated root view. It returns
 * the matching binding, built by that binding class's bind method or, for view_process_item, by a
 * constructor chosen from the root's tag. getLayoutId turns a root tag string back into a layout
 * id, and convertBrIdToString turns a binding-variable id into its name through a fixed key table.
 * The methods share no mutable state, so they can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.databinding.FragmentAdvanceBoostBinding;
import com.belsania.kh.taskmanager.databinding.FragmentCleanerBinding;
import com.belsania.kh.taskmanager.databinding.FragmentDashboardBinding;
import com.belsania.kh.taskmanager.databinding.FragmentDetailBinding;
import com.belsania.kh.taskmanager.databinding.FragmentRunningAppsBinding;
import com.belsania.kh.taskmanager.databinding.FragmentSystemInfoBinding;
import com.belsania.kh.taskmanager.databinding.FragmentTutorialBinding;
import com.belsania.kh.taskmanager.databinding.FragmentUninstallBinding;
import com.belsania.kh.taskmanager.databinding.ViewAppDetailItemBinding;
import com.belsania.kh.taskmanager.databinding.ViewCacheItemBinding;
import com.belsania.kh.taskmanager.databinding.ViewDashboardItemBinding;
import com.belsania.kh.taskmanager.databinding.ViewInfoItemBinding;
import com.belsania.kh.taskmanager.databinding.ViewPermissionItemBinding;
import com.belsania.kh.taskmanager.databinding.ViewProcessItemBindingImpl;
import com.belsania.kh.taskmanager.databinding.ViewProcessItemBindingV24Impl;
import com.belsania.kh.taskmanager.databinding.ViewQuickBoostBinding;

/**
 * Every lookup here is a fixed switch or a fixed table with no instance state, so any instance
 * behaves the same as any other.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for layoutId attached to view and passes bindingComponent through. A
   * layout id not listed in the switch falls out to the null return at the end rather than
   * throwing.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
        case R.layout.fragment_advance_boost: {
          return FragmentAdvanceBoostBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_cleaner: {
          return FragmentCleanerBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_dashboard: {
          return FragmentDashboardBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_detail: {
          return FragmentDetailBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_running_apps: {
          return FragmentRunningAppsBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_system_info: {
          return FragmentSystemInfoBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_tutorial: {
          return FragmentTutorialBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_uninstall: {
          return FragmentUninstallBinding.bind(view, bindingComponent);
        }
        case R.layout.view_app_detail_item: {
          return ViewAppDetailItemBinding.bind(view, bindingComponent);
        }
        case R.layout.view_cache_item: {
          return ViewCacheItemBinding.bind(view, bindingComponent);
        }
        case R.layout.view_dashboard_item: {
          return ViewDashboardItemBinding.bind(view, bindingComponent);
        }
        case R.layout.view_info_item: {
          return ViewInfoItemBinding.bind(view, bindingComponent);
        }
        case R.layout.view_permission_item: {
          return ViewPermissionItemBinding.bind(view, bindingComponent);
        }
        // view_process_item has two variants, a default layout and one under layout-v24, so the
        // layout id alone cannot pick the class. The tag stamped on the inflated root decides
        // which implementation to construct.
        case R.layout.view_process_item: {
          final Object tag = view.getTag();
          // A root without a tag cannot be matched to either variant, so this fails loudly instead
          // of guessing.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_process_item_0".equals(tag)) {
            return new ViewProcessItemBindingImpl(bindingComponent, view);
          }
          if ("layout-v24/view_process_item_0".equals(tag)) {
            return new ViewProcessItemBindingV24Impl(bindingComponent, view);
          }
          // Any other tag, for example one ending in a suffix other than _0, is rejected with the
          // received value in the message.
          throw new IllegalArgumentException("The tag for view_process_item is invalid. Received: " + tag);
        }
        case R.layout.view_quick_boost: {
          return ViewQuickBoostBinding.bind(view, bindingComponent);
        }
    }
    // Null tells the caller that this mapper does not know the layout id.
    return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  /**
   * Resolves a root tag such as layout/fragment_cleaner_0 back to its layout id. A null or unknown
   * tag yields 0, which callers must treat as not found.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The switch keys on String.hashCode, so each tag is compared against at most one candidate
    // string. The equals check inside each case is still needed because different strings can
    // share a hash. A hash match with a different string breaks out of the switch and returns 0.
    final int code = tag.hashCode();
    switch(code) {
      case -2117872007: {
        if(tag.equals("layout/fragment_tutorial_0")) {
          return R.layout.fragment_tutorial;
        }
        break;
      }
      case -2107932289: {
        if(tag.equals("layout/view_app_detail_item_0")) {
          return R.layout.view_app_detail_item;
        }
        break;
      }
      // Both process-item variants, the layout-v24 one here and the default one further down,
      // resolve to the same layout id.
      case -1680563788: {
        if(tag.equals("layout-v24/view_process_item_0")) {
          return R.layout.view_process_item;
        }
        break;
      }
      case -1558282341: {
        if(tag.equals("layout/fragment_dashboard_0")) {
          return R.layout.fragment_dashboard;
        }
        break;
      }
      case -1492646612: {
        if(tag.equals("layout/fragment_detail_0")) {
          return R.layout.fragment_detail;
        }
        break;
      }
      case -1259572970: {
        if(tag.equals("layout/view_cache_item_0")) {
          return R.layout.view_cache_item;
        }
        break;
      }
      case -1237667744: {
        if(tag.equals("layout/view_info_item_0")) {
          return R.layout.view_info_item;
        }
        break;
      }
      case -858252476: {
        if(tag.equals("layout/view_dashboard_item_0")) {
          return R.layout.view_dashboard_item;
        }
        break;
      }
      case -273209915: {
        if(tag.equals("layout/fragment_system_info_0")) {
          return R.layout.fragment_system_info;
        }
        break;
      }
      case -271236307: {
        if(tag.equals("layout/fragment_advance_boost_0")) {
          return R.layout.fragment_advance_boost;
        }
        break;
      }
      case 65850335: {
        if(tag.equals("layout/view_permission_item_0")) {
          return R.layout.view_permission_item;
        }
        break;
      }
      case 510878313: {
        if(tag.equals("layout/fragment_uninstall_0")) {
          return R.layout.fragment_uninstall;
        }
        break;
      }
      case 1122153545: {
        if(tag.equals("layout/view_process_item_0")) {
          return R.layout.view_process_item;
        }
        break;
      }
      case 1156623661: {
        if(tag.equals("layout/view_quick_boost_0")) {
          return R.layout.view_quick_boost;
        }
        break;
      }
      case 1162034701: {
        if(tag.equals("layout/fragment_running_apps_0")) {
          return R.layout.fragment_running_apps;
        }
        break;
      }
      case 1671595709: {
        if(tag.equals("layout/fragment_cleaner_0")) {
          return R.layout.fragment_cleaner;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * Looks up the name for a binding-variable id. Index 0 gives _all, and any negative or too-large
   * id gives null instead of an ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeps the id-to-name table in a nested static class, so the array is created only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
            "_all"};
  }
}
