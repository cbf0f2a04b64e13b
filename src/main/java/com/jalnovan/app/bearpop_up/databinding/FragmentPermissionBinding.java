/*
 * Binds the fragment_permission layout, a ScrollView root holding two TextViews and six
 * LinearLayouts found by ID. The inflate overloads inflate the layout and pass its root to bind,
 * and bind can also wrap a view inflated elsewhere. bind builds a binding only when all eight
 * children are present, so every public field of a returned instance is non-null; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.jalnovan.app.bearpop_up.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnovan.app.bearpop_up.R;

/**
 * A view binding class for the layout layout/fragment_permission.xml.
 *
 * The root view of the bound layout is {@link #getRoot()}.
 * References to views are available by their ID.
 */
@SuppressWarnings("all")
public final class FragmentPermissionBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the child fields are views found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView beforeUsingTv;

  @NonNull
  public final LinearLayout bluetoothPermissionGot;

  @NonNull
  public final LinearLayout getBluetoothPermission;

  @NonNull
  public final LinearLayout getOverlayPermission;

  @NonNull
  public final LinearLayout getStoragePermission;

  @NonNull
  public final LinearLayout overlayPermissionGot;

  @NonNull
  public final LinearLayout storagePermissionGot;

  @NonNull
  public final TextView welcomeTv;

  private FragmentPermissionBinding(@NonNull ScrollView rootView, @NonNull TextView beforeUsingTv,
      @NonNull LinearLayout bluetoothPermissionGot, @NonNull LinearLayout getBluetoothPermission,
      @NonNull LinearLayout getOverlayPermission, @NonNull LinearLayout getStoragePermission,
      @NonNull LinearLayout overlayPermissionGot, @NonNull LinearLayout storagePermissionGot,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.beforeUsingTv = beforeUsingTv;
    this.bluetoothPermissionGot = bluetoothPermissionGot;
    this.getBluetoothPermission = getBluetoothPermission;
    this.getOverlayPermission = getOverlayPermission;
    this.getStoragePermission = getStoragePermission;
    this.overlayPermissionGot = overlayPermissionGot;
    this.storagePermissionGot = storagePermissionGot;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root while still using parent
    // for layout params; when attachToParent is true the root is added below, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // The ID currently looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID before searching and breaks out of this block on a null result, so
    // after the block id names the view that was missing. For example, if get_overlay_permission
    // is absent, the three earlier lookups succeed, id is left as R.id.get_overlay_permission, and
    // the last four are never searched.
    missingId: {
      id = R.id.before_using_tv;
      TextView beforeUsingTv = ViewBindings.findChildViewById(rootView, id);
      if (beforeUsingTv == null) {
        break missingId;
      }

      id = R.id.bluetooth_permission_got;
      LinearLayout bluetoothPermissionGot = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothPermissionGot == null) {
        break missingId;
      }

      id = R.id.get_bluetooth_permission;
      LinearLayout getBluetoothPermission = ViewBindings.findChildViewById(rootView, id);
      if (getBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.get_overlay_permission;
      LinearLayout getOverlayPermission = ViewBindings.findChildViewById(rootView, id);
      if (getOverlayPermission == null) {
        break missingId;
      }

      id = R.id.get_storage_permission;
      LinearLayout getStoragePermission = ViewBindings.findChildViewById(rootView, id);
      if (getStoragePermission == null) {
        break missingId;
      }

      id = R.id.overlay_permission_got;
      LinearLayout overlayPermissionGot = ViewBindings.findChildViewById(rootView, id);
      if (overlayPermissionGot == null) {
        break missingId;
      }

      id = R.id.storage_permission_got;
      LinearLayout storagePermissionGot = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionGot == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; a root of any type other than
      // ScrollView makes this cast throw ClassCastException.
      return new FragmentPermissionBinding((ScrollView) rootView, beforeUsingTv,
          bluetoothPermissionGot, getBluetoothPermission, getOverlayPermission,
          getStoragePermission, overlayPermissionGot, storagePermissionGot, welcomeTv);
    }
    // getResourceName gives the readable resource name of the failing ID for the exception
    // message; only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
