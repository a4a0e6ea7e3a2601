package com.quadazo.growth.db.baby

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.quadazo.lib.db.basic.BaseEntity

/**
 * 宝宝信息实体类，对应数据库表 baby_info
 *
 * 用于存储宝宝的基本信息
 */
@Entity(tableName = "baby_info")
data class BabyInfo(
    // 宝宝姓名（必填）
    @ColumnInfo(name = "name")
    val name: String,
    // 宝宝昵称（可选）
    @ColumnInfo(name = "nickname")
    val nickname: String? = null,
    // 性别
    @ColumnInfo(name = "gender")
    val gender: String,
    // 出生时间（时间戳）
    @ColumnInfo(name = "birthday")
    val birthday: Long,
    // 备注信息（可选）
    @ColumnInfo(name = "remark")
    val remark: String?
) : BaseEntity()
