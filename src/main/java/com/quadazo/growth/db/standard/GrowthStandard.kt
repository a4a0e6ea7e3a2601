/*
 * Holds one row of reference percentiles for each indicator, gender and month of age, and each row
 * gives seven cut points from P3 up to P97.
 */
package com.quadazo.growth.db.standard

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * 定义生长标准数据表 growth_standard
 *
 * 该 Entity 用于存储：
 * - 身高 / 体重等生长百分位数据
 * - 按指标 + 性别 + 月龄维度区分
 * - 常用百分位：P3 / P10 / P25 / P50 / P75 / P90 / P97
 *
 * 使用 复合唯一索引，严格保证每条标准数据唯一，避免重复插入。
 */
@Entity(
    tableName = "growth_standard",
    primaryKeys = ["indicator", "gender", "month"],
    indices = [
        Index(value = ["indicator", "gender", "month"], unique = true)  // 联合唯一索引，防止重复数据
    ]
)
/**
 * Both the primary key and the unique index cover indicator, gender and month, so at most one row
 * exists for each combination. A plain insert of an existing combination therefore fails instead
 * of adding a second row.
 */
data class GrowthStandard(
    /** 指标类型 */
    @ColumnInfo(name = "indicator")
    val indicator: String,
    /** 性别 */
    @ColumnInfo(name = "gender")
    val gender: String,
    /** 月龄 */
    @ColumnInfo(name = "month")
    val month: Int,
    /** 百分位：P3 */
    @ColumnInfo(name = "p3")
    val p3: Float,
    /** 百分位：P10 */
    @ColumnInfo(name = "p10")
    val p10: Float,
    /** 百分位：P25 */
    @ColumnInfo(name = "p25")
    val p25: Float,
    /** 百分位：P50（中位数） */
    @ColumnInfo(name = "p50")
    val p50: Float,
    /** 百分位：P75 */
    @ColumnInfo(name = "p75")
    val p75: Float,
    /** 百分位：P90 */
    @ColumnInfo(name = "p90")
    val p90: Float,
    /** 百分位：P97 */
    @ColumnInfo(name = "p97")
    val p97: Float
)
