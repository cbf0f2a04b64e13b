package com.jalnovan.app.bearpop_up.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 用户信息Dao, implemented by hand in UserInfoDao_Impl. Row 0 of getAll() is the app's user.
 */
@Dao
public interface UserInfoDao {
  @Query("SELECT * FROM user_info")
  List<UserInfo> getAll();

  @Insert
  void insert(UserInfo... userInfo);

  @Update
  void update(UserInfo userInfo);
}
