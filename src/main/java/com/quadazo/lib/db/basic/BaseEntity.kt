/*
 * Columns shared by the app's tables: the generated id, the logical-delete flag and the creation
 * and update times.
 */
package com.quadazo.lib.db.basic

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

open class BaseEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    // 0 valid, 1 deleted
    @ColumnInfo(name = "deleted")
    var deleted: Int = 0

    @ColumnInfo(name = "create_time")
    var createTime: Long = System.currentTimeMillis()

    @ColumnInfo(name = "update_time")
    var updateTime: Long = System.currentTimeMillis()
}
