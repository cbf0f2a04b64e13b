package com.jalnovan.app.bearpop_up.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 弹窗信息Dao, implemented by hand in PopupInfoDao_Impl. Declared in Java so that Kotlin callers
 * can use both getAll() and the property forms .all and .lastInfo.
 */
@Dao
public interface PopupInfoDao {
  @Insert
  void insert(PopupInfo... popupInfo);

  @Delete
  void delete(PopupInfo popupInfo);

  @Update
  void update(PopupInfo popupInfo);

  @Query("SELECT * FROM popup_info")
  List<PopupInfo> getAll();

  @Query("SELECT * FROM popup_info WHERE bind_device_address = (:deviceAddress)")
  PopupInfo getInfoByDeviceAddress(String deviceAddress);

  @Query("SELECT * FROM popup_info WHERE popup_id = (:popupId)")
  PopupInfo getInfoById(int popupId);

  @Query("SELECT COUNT(*) FROM popup_info WHERE bind_device_address = (:deviceAddress) AND popup_id != (:excludeId)")
  int getCountByDeviceAddress(String deviceAddress, int excludeId);

  @Query("SELECT COUNT(*) FROM popup_info")
  int getAllCount();

  @Query("SELECT * FROM popup_info ORDER BY popup_id DESC LIMIT 1")
  PopupInfo getLastInfo();
}
