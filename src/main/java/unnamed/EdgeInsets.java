/*
 * Holds four immutable integer insets, converts them to and from android.graphics.Insets, and
 * merges two values side by side. Every result that goes through of() reuses EMPTY when all four
 * sides are zero.
 */
package unnamed;

import android.graphics.Insets;

/**
 * 边距不可变数据类
 * 统一封装左、上、右、下 四个方向的间距
 * 提供合并、与原生 Insets 互转能力
 */
public final class EdgeInsets {

  /**
   * 左侧边距
   */
  public final int left;

  /**
   * 顶部边距
   */
  public final int top;

  /**
   * 右侧边距
   */
  public final int right;

  /**
   * 底部边距
   */
  public final int bottom;

  /**
   * 静态空实例：
   * 四边间距全部为 0
   */
  public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

  /**
   * @param left   左侧间距
   * @param top    顶部间距
   * @param right  右侧间距
   * @param bottom 底部间距
   */
  public EdgeInsets(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * 原生系统 Insets 转自定义 EdgeInsets
   *
   * @param insets Android 系统自带 Insets 对象
   * @return 不可变自定义边距对象
   */
  public static EdgeInsets fromInsets(Insets insets) {
    // Goes through of(), so an all-zero system Insets maps to EMPTY.
    return of(insets.left, insets.top, insets.right, insets.bottom);
  }

  /**
   * 自定义 EdgeInsets 转成 Android 原生 Insets
   *
   * @return 原生边距对象
   */
  public final Insets toInsets() {
    return Insets.of(left, top, right, bottom);
  }

  /**
   * 静态工厂方法：
   * 四边全为 0 → 返回 EMPTY 常量
   * 其他数值 → 创建新实例
   *
   * @param left   左侧间距
   * @param top    顶部间距
   * @param right  右侧间距
   * @param bottom 底部间距
   * @return 不可变边距实例
   */
  public static EdgeInsets of(int left, int top, int right,
      int bottom) {
    // 四边全为0：复用全局空实例
    return (left | top | right | bottom) == 0
        ? EMPTY
        : new EdgeInsets(left, top, right, bottom);
  }

  /**
   * 分别取左、上、右、下四边更大的数值
   *
   * @param first  边距集合A
   * @param second 边距集合B
   * @return 四方向取大值后的边距
   */
  public static EdgeInsets union(EdgeInsets first, EdgeInsets second) {
    // Example: (0,24,0,0) with (8,0,8,16) gives (8,24,8,16). Two all-zero inputs give EMPTY again,
    // because the result goes through of().
    int left = Math.max(first.left, second.left);
    int top = Math.max(first.top, second.top);
    int right = Math.max(first.right, second.right);
    int bottom = Math.max(first.bottom, second.bottom);
    return of(left, top, right, bottom);
  }

  /**
   * 同类型且四边数值完全相等时返回 true
   */
  @Override
  public final boolean equals(Object other) {
    boolean result;
    if (this == other) {
      result = true;
    } else if (other != null
        && EdgeInsets.class == other.getClass()) {
      EdgeInsets insets = (EdgeInsets) other;
      if (this.bottom != insets.bottom) {
        result = false;
      } else if (this.left != insets.left) {
        result = false;
      } else if (this.right != insets.right) {
        result = false;
      } else {
        result = this.top == insets.top;
      }
    } else {
      result = false;
    }
    return result;
  }

  /**
   * 计算边距哈希值
   */
  @Override
  public final int hashCode() {
    // Combines the same four fields that equals compares, with multiplier 31, so equal instances
    // have equal hashes.
    int result = this.left;
    result = 31 * result + this.top;
    result = 31 * result + this.right;
    result = 31 * result + this.bottom;
    return result;
  }

  /**
   * 格式化输出边距字符串调试
   */
  @Override
  public final String toString() {
    // The text starts with "Insets{" rather than the class name.
    return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right
        + ", bottom=" + this.bottom + "}";
  }
}
