/*
 * Shows one installed app's details: its name (or package name when the name is empty), version,
 * package, icon, and the permission groups it requests, plus buttons to uninstall it or open its
 * store listing. The AppInfo travels in the fragment arguments through newInstance and is read
 * back in onCreate. onViewCreated then creates a fresh permissions list and calls populateAppInfo,
 * which binds the views, builds the adapter over that list and fills it through
 * collectPermissions. The adapter must exist before collectPermissions runs, because that method
 * ends by notifying it, and updateEmptyState switches between the list and the permissionInfo
 * view.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AppDetailFragmentBinding;
import app.ui.PermissionListAdapter;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.TaskManagerApp;
import com.belsania.kh.taskmanager.model.entries.AppInfo;
import com.belsania.kh.taskmanager.model.entries.PermissionInfo;
import com.belsania.kh.taskmanager.util.Util;
import com.zallalix.appcontroller.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AppDetailFragment extends Fragment {

  /**
   * Key under which newInstance stores the serialized AppInfo and onCreate reads it back.
   */
  private static final String ARG_APP_INFO = "arg_app_info";

  /**
   * Null only when the arguments held no AppInfo, in which case populateAppInfo leaves every view
   * untouched.
   */
  private AppInfo appInfo;

  private Picasso picasso;

  private PermissionListAdapter adapter;
  /**
   * The list given to the adapter in populateAppInfo; collectPermissions appends to this same
   * object and then notifies the adapter, so it must not be replaced once the adapter is built.
   */
  private List<PermissionInfo> permissions;

  private AppDetailFragmentBinding binding;

  /**
   * Exactly one of the two views is visible: the list once at least one group was collected,
   * otherwise the permissionInfo view.
   */
  private void updateEmptyState() {
    if (permissions.size() > 0) {
      binding.permissionInfo.setVisibility(View.GONE);
      binding.permissionLayout.setVisibility(View.VISIBLE);
    } else {
      binding.permissionInfo.setVisibility(View.VISIBLE);
      binding.permissionLayout.setVisibility(View.GONE);
    }
  }

  /**
   * The name field gets the localized group label, which containsPermission later compares against
   * to avoid duplicates.
   */
  private PermissionInfo createPermissionInfo(String name, String desc, PermissionInfo.Category category) {
    PermissionInfo info = new PermissionInfo();
    info.category = category;
    info.desc = desc;
    info.name = name;
    return info;
  }

  private void populateAppInfo() {
    if (appInfo != null) {
      // TextUtils.isEmpty is true for both null and "", so either case falls back to the package
      // name.
      if (!TextUtils.isEmpty(appInfo.getName())) {
        binding.appName.setText(appInfo.getName());
      } else {
        binding.appName.setText(appInfo.getPackageName());
      }
      binding.appVersion.setText(getString(R.string.version_format, appInfo.getVersion()));
      binding.appPackage.setText(appInfo.getPackageName());
      // The icon request goes through the shared Picasso instance with a "package_name:" URI built
      // from the package, not a file or web address.
      picasso.load(Uri.parse("package_name:" + appInfo.getPackageName())).into(binding.appIcon);
      // Created here, before collectPermissions, because that method calls notifyDataSetChanged on
      // it.
      adapter = new PermissionListAdapter(getContext(), permissions);
      binding.permissionList.setLayoutManager(new LinearLayoutManager(getContext()));
      binding.permissionList.setAdapter(adapter);
      binding.uninstall.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // ACTION_DELETE with a "package:" URI asks the system to uninstall this package.
          // EXTRA_RETURN_RESULT asks for the outcome, which goes to the hosting activity under
          // request code 5, not to this fragment.
          Uri packageURI = Uri.parse("package:" + appInfo.getPackageName());
          Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
          uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
          getActivity().startActivityForResult(uninstallIntent, 5);
        }
      });
      binding.playstore.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Utils.intentMarket(getActivity(), appInfo.getPackageName());
        }
      });
      // With no permission array the list stays empty and only the empty state is applied.
      if (appInfo.getPermissions() != null) {
        collectPermissions(appInfo.getPermissions());
      } else {
        updateEmptyState();
      }
    }
  }

  /**
   * Maps each raw permission to one of nine groups using the first PermissionInfo test that
   * matches, in the order of this chain; permissions matching no test are dropped. Example:
   * CAMERA, a second camera-type permission, then one unknown permission yield a single Camera
   * entry.
   */
  private void collectPermissions(String[] permissions) {
    for (String permission : permissions) {
      String desc, category;
      PermissionInfo.Category categoryEnum;
      if (PermissionInfo.isBodySensor(permission)) {
        desc = getString(R.string.permission_sensors);
        category = getString(R.string.sensor);
        categoryEnum = PermissionInfo.Category.SENSORS;
        // Each group is added at most once, matched case-insensitively on its localized label.
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      } else if (PermissionInfo.isCalendar(permission)) {
        desc = getString(R.string.permission_calendar);
        category = getString(R.string.calendar);
        categoryEnum = PermissionInfo.Category.CALENDAR;
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      } else if (PermissionInfo.isCamera(permission)) {
        desc = getString(R.string.permission_camera);
        category = getString(R.string.camera);
        categoryEnum = PermissionInfo.Category.CAMERA;
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      } else if (PermissionInfo.isContact(permission)) {
        desc = getString(R.string.permission_contacts);
        category = getString(R.string.contact);
        categoryEnum = PermissionInfo.Category.CONTACT;
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      } else if (PermissionInfo.isLocation(permission)) {
        desc = getString(R.string.permission_location);
        category = getString(R.string.location);
        categoryEnum = PermissionInfo.Category.LOCATION;
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      } else if (PermissionInfo.isMicrophone(permission)) {
        desc = getString(R.string.permission_microphone);
        category = getString(R.string.microphone);
        categoryEnum = PermissionInfo.Category.MICROPHONE;
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      } else if (PermissionInfo.isPhone(permission)) {
        desc = getString(R.string.permission_phone);
        category = getString(R.string.phone);
        categoryEnum = PermissionInfo.Category.PHONE;
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      } else if (PermissionInfo.isSMS(permission)) {
        desc = getString(R.string.permission_sms);
        category = getString(R.string.sms);
        categoryEnum = PermissionInfo.Category.SMS;
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      } else if (PermissionInfo.isStorage(permission)) {
        desc = getString(R.string.permission_storage);
        category = getString(R.string.storage);
        categoryEnum = PermissionInfo.Category.STORAGE;
        if (!containsPermission(category)) {
          this.permissions.add(createPermissionInfo(category, desc, categoryEnum));
        }
      }
    }
    // Runs once after the loop, so the view and the adapter are refreshed a single time for the
    // whole array.
    updateEmptyState();
    adapter.notifyDataSetChanged();
  }

  /**
   * Linear scan is enough because the list holds at most one entry per group label.
   */
  private boolean containsPermission(String name) {
    for (PermissionInfo info : permissions) {
      if (info.name.equalsIgnoreCase(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The AppInfo is stored with putSerializable, so it survives fragment recreation through the
   * arguments bundle.
   */
  public static AppDetailFragment newInstance(AppInfo appInfo) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_APP_INFO, appInfo);
    AppDetailFragment fragment = new AppDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fetched here, before any view exists, because populateAppInfo uses it to load the icon.
    picasso = TaskManagerApp.getAppComponent(getContext()).getPicasso();
    // Assumes the fragment was built with newInstance; getArguments would be null otherwise.
    appInfo = (AppInfo) getArguments().getSerializable(ARG_APP_INFO);
    setHasOptionsMenu(true);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = AppDetailFragmentBinding.inflate(inflater, container, false);
    return binding.root;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Recreated on every view creation so a rebuilt view starts from an empty list instead of the
    // previous one.
    permissions = new ArrayList<>();
    populateAppInfo();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_detail, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Every item returns true, so the event counts as handled even when it is not action_detail.
    if (id == R.id.action_detail) {
      Util.openAppDetail(getActivity(), appInfo.getPackageName());
    }
    return true;
  }

}
