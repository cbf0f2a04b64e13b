package com.jalnovan.app.bearpop_up.tools

import android.os.StrictMode
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.SQLException
import java.util.Properties

/**
 * Opens connections to the account database. Host, port, database, user and password come from
 * the jdbc.properties shipped with the app.
 */
object JDBCConnectUtils {
    private val settings: Properties by lazy {
        Properties().apply {
            JDBCConnectUtils::class.java.getResourceAsStream("/jdbc.properties")?.use { load(it) }
        }
    }

    @Throws(SQLException::class)
    fun getConn(): Connection {
        // JDBCService is called from the UI thread, which Android forbids network access on by
        // default.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        return DriverManager.getConnection(
            settings.getProperty("url"), settings.getProperty("user"), settings.getProperty("password")
        )
    }

    fun closeAll(conn: Connection?, ps: PreparedStatement?) {
        closeAll(conn, ps, null)
    }

    fun closeAll(conn: Connection?, ps: PreparedStatement?, rs: ResultSet?) {
        try {
            rs?.close()
            ps?.close()
            conn?.close()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }
}
