/*
 * Runs SQL for accounts in the bear_id table, orders in the orders table and a single row in the
 * updation table. Each public method gets a connection from JDBCConnectUtils.getConn, binds its
 * parameters into a prepared statement and runs it. It always releases resources with closeAll in
 * a finally block. A SQLException is printed and turned into false, null or a FAILED user. The
 * conn, ps and rs fields are shared by every public method, so each call replaces the handles of
 * the one before. login checks the stored device count and then raises it through updateLogDevice,
 * and logout lowers it; order lookups and deletes first cut the order number down to its last 12
 * characters.
 */
package com.jalnovan.app.bearpop_up.tools

import android.util.Log
import com.jalnovan.app.bearpop_up.bean.UpdationBean
import com.jalnovan.app.bearpop_up.bean.jdbc.LoginStatus
import com.jalnovan.app.bearpop_up.bean.jdbc.LoginUser
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.SQLException

object JDBCService {
    /**
     * login compares the count before it is incremented: a stored value of 3 still succeeds and
     * becomes 4, while 4 gives EXCEEDED_MAX.
     */
    private const val maxDevices = 3
    /**
     * These are reassigned at the start of each public call and closed in that call's finally, so
     * they only hold the handles of the latest call.
     */
    private var conn: Connection? = null
    private var ps: PreparedStatement? = null
    private var rs: ResultSet? = null

    /**
     * 更新登录设备数量
     *
     * @param id
     * @return 更新是否成功
     */
    private fun updateLogDevice(id: Int): Boolean {
        // Its own connection: login calls this while its connection and statement are still open.
        var conn: Connection? = null
        var ps: PreparedStatement? = null
        try {
            conn = JDBCConnectUtils.getConn()
            // The database adds 1 to its current value, not to the value login read earlier.
            ps = conn?.prepareStatement("update bear_id set log_device=log_device+1 where bear_id=?")
            ps?.setInt(1, id)
            val result = ps?.executeUpdate()
            // executeUpdate returns the number of affected rows, so 0 means no row has this
            // bear_id; the result is null only when the connection or statement is null.
            if (result != null && result >= 1) {
                return true
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } finally {
            JDBCConnectUtils.closeAll(conn, ps)
        }
        return false
    }

    /**
     * 绑定账号
     *
     * @param id
     * @param username
     * @param password
     * @return 绑定是否成功
     */
    fun bind(id: Int, username: String, password: String): Boolean {
        try {
            conn = JDBCConnectUtils.getConn()
            // This overwrites the credentials of an existing row, and returns false when no row
            // matches the id.
            ps = conn?.prepareStatement("update bear_id set username=?,pwd=? where bear_id=?")
            ps?.setString(1, username)
            ps?.setString(2, password)
            ps?.setInt(3, id)
            val result = ps?.executeUpdate()
            if (result != null && result >= 1) {
                return true
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } finally {
            JDBCConnectUtils.closeAll(conn, ps)
        }
        return false
    }

    /**
     * 获取订单是否在数据库中
     *
     * @param order
     */
    fun getIfOrderExist(order: String): Boolean {
        var newOrderNum = order
        // Keeps only the last 12 characters: "ABC123456789012" becomes "123456789012", and shorter
        // input is used unchanged.
        if (newOrderNum.length > 12)
            newOrderNum = newOrderNum.substring(newOrderNum.length - 12, newOrderNum.length)
        try {
            conn = JDBCConnectUtils.getConn()
            ps = conn?.prepareStatement("select * from orders where orders_num=?")
            ps?.setString(1, newOrderNum)
            rs = ps?.executeQuery()
            // Any matching row is enough, and its columns are never read.
            if (rs?.next() == true) {
                return true
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } finally {
            JDBCConnectUtils.closeAll(conn, ps, rs)
        }
        return false
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     * @return 登录的用户模型
     */
    fun login(username: String, password: String): LoginUser {
        // This default with FAILED status is returned when no row matches or the query throws a
        // SQLException.
        val user = LoginUser(null, null, null, null, LoginStatus.FAILED)
        var log_device: Int
        try {
            conn = JDBCConnectUtils.getConn()
            ps = conn?.prepareStatement("select * from bear_id where username=? and pwd=?")
            ps?.setString(1, username)
            ps?.setString(2, password)
            rs = ps?.executeQuery()
            if (rs?.next() == true) {
                user.id = rs?.getInt("bear_id")!!
                Log.e("JDBC", rs.toString())
                log_device = rs?.getInt("log_device")!!
                user.id = rs?.getInt("bear_id")!!
                user.username = rs?.getString("username")!!
                user.password = rs?.getString("pwd")!!
                user.logDevice = rs?.getInt("log_device")!!
                // The stored count is checked against maxDevices before updateLogDevice raises it.
                if (log_device <= maxDevices) {
                    // updateLogDevice opens a second connection, while this connection and result
                    // set stay open until the finally block.
                    if (updateLogDevice(user.id!!)) {
                        user.loginStatus = LoginStatus.SUCCESSFUL
                    } else {
                        user.loginStatus = LoginStatus.FAILED_SET_STATUS
                    }
                } else {
                    user.loginStatus = LoginStatus.EXCEEDED_MAX
                }
                // The finally block still runs after this return and closes the shared handles.
                return user
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return user
        } finally {
            JDBCConnectUtils.closeAll(conn, ps, rs)
        }
        return user
    }

    /**
     * 登出账号
     *
     * @param id
     */
    fun logout(id: Int): Boolean {
        try {
            conn = JDBCConnectUtils.getConn()
            // The count is lowered in SQL, and the method returns false when no row has this id.
            ps = conn?.prepareStatement("update bear_id set log_device=log_device-1 where bear_id=?")
            ps?.setInt(1, id)
            val result = ps?.executeUpdate()
            if (result != null && result >= 1) {
                return true
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } finally {
            JDBCConnectUtils.closeAll(conn, ps)
        }
        return false
    }

    /**
     * 注册账号
     *
     * @param username
     * @param password
     * @return 注册是否成功
     */
    fun register(username: String, password: String, order: String): Boolean {
        try {
            conn = JDBCConnectUtils.getConn()
            ps = conn
                    ?.prepareStatement("insert into bear_id(username,pwd,orders_num,log_state,log_device) values(?,?,?,?,?)")
            ps?.setString(1, username)
            ps?.setString(2, password)
            ps?.setString(3, order)
            ps?.setInt(4, 0)
            ps?.setInt(5, 0)
            val result = ps?.executeUpdate()
            if (result != null && result >= 1) {
                return true
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } finally {
            JDBCConnectUtils.closeAll(conn, ps)
        }
        return false
    }

    /**
     * 获取账号的用户名
     *
     * @param order
     * @return result中取到的username信息
     */
    fun getUsernameByOrder(order: String): String? {
        var result: String? = null
        try {
            conn = JDBCConnectUtils.getConn()
            ps = conn?.prepareStatement("select username from bear_id where orders_num=?")
            ps?.setString(1, order)
            rs = ps?.executeQuery()
            // Only the first matching row is read; the result stays null when no row matches or
            // the query throws a SQLException.
            if (rs?.next() == true)
                result = rs?.getString("username")
            return result
        } catch (e: SQLException) {
            e.printStackTrace()
            return result
        } finally {
            JDBCConnectUtils.closeAll(conn, ps, rs)
        }
    }

    fun getUpdation(): UpdationBean? {
        var result: UpdationBean? = null
        try {
            conn = JDBCConnectUtils.getConn()
            // Always reads the fixed row with id 1; a null version column gives a null version in
            // the bean.
            ps = conn?.prepareStatement("select * from updation where id=1")
            rs = ps?.executeQuery()
            if (rs?.next() == true) {
                val title = rs?.getString("title")
                val content = rs?.getString("content")
                val version = rs?.getString("version")
                result = UpdationBean(1, title, content, version?.let { Integer.parseInt(it) })
            }
            return result
        } catch (e: SQLException) {
            e.printStackTrace()
            return result
        } finally {
            JDBCConnectUtils.closeAll(conn, ps, rs)
        }
    }

    /**
     * Counts delete retries across calls, and is reset to 0 only after the limit below is passed.
     */
    private var delTimes: Int = 0

    fun delOrder(order: String): Boolean {
        var order = order
        if (order.length > 12)
            order = order.substring(order.length - 12, order.length)
        try {
            conn = JDBCConnectUtils.getConn()
            ps = conn?.prepareStatement("delete from orders where orders_num=?")
            ps?.setString(1, order)
            // A null update result means there was no statement, so the method returns false at
            // once; the finally block still closes the handles.
            val result = ps?.executeUpdate() ?: return false
            if (result >= 1) {
                return true
            }
            // retry the deletion a few times before giving up
            if (delTimes <= 3) {
                // The recursive call gets the already trimmed number and opens its own connection
                // into the shared fields. With delTimes going 0 through 3, a failing delete is
                // retried four times after the first attempt before the counter resets.
                delTimes++
                delOrder(order)
            } else {
                delTimes = 0
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        } finally {
            JDBCConnectUtils.closeAll(conn, ps)
        }
        return false
    }
}
