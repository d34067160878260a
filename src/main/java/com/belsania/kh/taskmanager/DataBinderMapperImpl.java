/*
 * Picks the binding class for a view inflated from one of this app's layouts. A resource layout id
 * is first turned into a private constant from 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that constant and checks the root view's tag before it builds a
 * binding. getLayoutId goes the other way, from a tag string to the layout id, through
 * LayoutTagMap. Layouts not listed here give null or 0, so other mappers can handle them, such as
 * the base adapters mapper that collectDependencies returns.
 */
package com.belsania.kh.taskmanager;

import app.databinding.ActionButtonsBindingImpl;
import app.databinding.AdvanceBoostFragmentBindingImpl;
import app.databinding.AppDetailFragmentBindingImpl;
import app.databinding.AppDetailsFragmentBinding;
import app.databinding.AppListFragmentBinding;
import app.databinding.CardItemBinding;
import app.databinding.CleanerFragmentBindingImpl;
import app.databinding.DashboardFragmentBindingImpl;
import app.databinding.InfoRowBinding;
import app.databinding.ListItemBinding;
import app.databinding.ProcessItemBindingAltImpl;
import app.databinding.ProcessItemBindingImpl;
import app.databinding.SelectableItemBinding;
import app.databinding.SystemInfoFragmentBinding;
import app.databinding.TutorialFragmentBinding;
import app.databinding.UpdateItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.avrilapp.appskiller.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private constants run from 1 to 15 and are all positive. That lets the `> 0` test in
   * getDataBinder tell them apart from the 0 that SparseIntArray.get returns for a key it does not
   * hold.
   */
  private static final int LAYOUT_FRAGMENTADVANCEBOOST = 1;

  private static final int LAYOUT_FRAGMENTCLEANER = 2;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 3;

  private static final int LAYOUT_FRAGMENTDETAIL = 4;

  private static final int LAYOUT_FRAGMENTRUNNINGAPPS = 5;

  private static final int LAYOUT_FRAGMENTSYSTEMINFO = 6;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 7;

  private static final int LAYOUT_FRAGMENTUNINSTALL = 8;

  private static final int LAYOUT_VIEWAPPDETAILITEM = 9;

  private static final int LAYOUT_VIEWCACHEITEM = 10;

  private static final int LAYOUT_VIEWDASHBOARDITEM = 11;

  private static final int LAYOUT_VIEWINFOITEM = 12;

  private static final int LAYOUT_VIEWPERMISSIONITEM = 13;

  private static final int LAYOUT_VIEWPROCESSITEM = 14;

  private static final int LAYOUT_VIEWQUICKBOOST = 15;

  /**
   * The capacity of 15 matches the 15 puts below, one for each layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are the app's R.layout ids and values are the private constants above. A new layout
    // needs an entry here, a case in getDataBinder and a tag in LayoutTagMap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advance_boost, LAYOUT_FRAGMENTADVANCEBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cleaner, LAYOUT_FRAGMENTCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_running_apps, LAYOUT_FRAGMENTRUNNINGAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_info, LAYOUT_FRAGMENTSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_uninstall, LAYOUT_FRAGMENTUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_detail_item, LAYOUT_VIEWAPPDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cache_item, LAYOUT_VIEWCACHEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dashboard_item, LAYOUT_VIEWDASHBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_info_item, LAYOUT_VIEWINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_permission_item, LAYOUT_VIEWPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_process_item, LAYOUT_VIEWPROCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quick_boost, LAYOUT_VIEWQUICKBOOST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one dependency mapper, the library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup gives 0 for any id not put in the static block. For example, a layout from
    // another module skips the whole block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant that was inflated. Every case below compares
      // it with exact strings, so an untagged view fails at once and is not bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADVANCEBOOST: {
          // The match is an exact string equality. A known layout whose tag does not match throws
          // IllegalArgumentException rather than returning null, so the caller finds out.
          if ("layout/fragment_advance_boost_0".equals(tag)) {
            return new AdvanceBoostFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advance_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEANER: {
          if ("layout/fragment_cleaner_0".equals(tag)) {
            return new CleanerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cleaner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new AppDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNNINGAPPS: {
          if ("layout/fragment_running_apps_0".equals(tag)) {
            return new AppListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_running_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMINFO: {
          if ("layout/fragment_system_info_0".equals(tag)) {
            return new SystemInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new TutorialFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNINSTALL: {
          if ("layout/fragment_uninstall_0".equals(tag)) {
            return new AppDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPDETAILITEM: {
          if ("layout/view_app_detail_item_0".equals(tag)) {
            return new UpdateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCACHEITEM: {
          if ("layout/view_cache_item_0".equals(tag)) {
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cache_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDASHBOARDITEM: {
          if ("layout/view_dashboard_item_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dashboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFOITEM: {
          if ("layout/view_info_item_0".equals(tag)) {
            return new InfoRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPERMISSIONITEM: {
          if ("layout/view_permission_item_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROCESSITEM: {
          // view_process_item is the only layout with two variants. The "layout-v24" tag builds
          // ProcessItemBindingAltImpl and the plain "layout" tag builds ProcessItemBindingImpl.
          // The two tags differ, so the order of these checks does not change the result.
          if ("layout-v24/view_process_item_0".equals(tag)) {
            return new ProcessItemBindingAltImpl(component, view);
          }
          if ("layout/view_process_item_0".equals(tag)) {
            return new ProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_process_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUICKBOOST: {
          if ("layout/view_quick_boost_0".equals(tag)) {
            return new ActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quick_boost is invalid. Received: " + tag);
        }
      }
    }
    // Every case returns or throws, and only the constants 1 to 15 pass the `> 0` test. So only
    // layouts missing from the lookup reach this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a listed layout, only the first view's tag is checked, and it throws if that tag is
    // missing. The method returns null in every other case, so none of these layouts gets a
    // binding through the multi-view path.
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
    // A null tag gives 0, the same value as an unknown tag, so callers need to check for only one
    // "not found" value.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, which becomes 0. Both
    // "layout-v24/view_process_item_0" and "layout/view_process_item_0" give
    // R.layout.view_process_item.
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map is a static field of a nested class, so Java builds it on the first call to
   * getLayoutId, not when the outer class loads. It holds 16 tags for 15 layouts because
   * view_process_item has two.
   */
  private static class LayoutTagMap {

    final static HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(16);

    static {
      TAG_TO_LAYOUT_ID.put("layout/fragment_advance_boost_0", R.layout.fragment_advance_boost);
      TAG_TO_LAYOUT_ID.put("layout/fragment_cleaner_0", R.layout.fragment_cleaner);
      TAG_TO_LAYOUT_ID.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      TAG_TO_LAYOUT_ID.put("layout/fragment_detail_0", R.layout.fragment_detail);
      TAG_TO_LAYOUT_ID.put("layout/fragment_running_apps_0", R.layout.fragment_running_apps);
      TAG_TO_LAYOUT_ID.put("layout/fragment_system_info_0", R.layout.fragment_system_info);
      TAG_TO_LAYOUT_ID.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      TAG_TO_LAYOUT_ID.put("layout/fragment_uninstall_0", R.layout.fragment_uninstall);
      TAG_TO_LAYOUT_ID.put("layout/view_app_detail_item_0", R.layout.view_app_detail_item);
      TAG_TO_LAYOUT_ID.put("layout/view_cache_item_0", R.layout.view_cache_item);
      TAG_TO_LAYOUT_ID.put("layout/view_dashboard_item_0", R.layout.view_dashboard_item);
      TAG_TO_LAYOUT_ID.put("layout/view_info_item_0", R.layout.view_info_item);
      TAG_TO_LAYOUT_ID.put("layout/view_permission_item_0", R.layout.view_permission_item);
      TAG_TO_LAYOUT_ID.put("layout-v24/view_process_item_0", R.layout.view_process_item);
      TAG_TO_LAYOUT_ID.put("layout/view_process_item_0", R.layout.view_process_item);
      TAG_TO_LAYOUT_ID.put("layout/view_quick_boost_0", R.layout.view_quick_boost);
    }
  }
}
