/*
 * Spells a small non-negative int in Chinese numerals, choosing a branch by its tens digit.
 */
package app.util;

public class ChineseNumberFormatter {
    public static String toChinese(int num) {
        String[] nums = new String[] { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };

        // Negative input indexes outside the array and throws ArrayIndexOutOfBoundsException.
        if (num < 10) {
            return nums[num];
        } else {
            if (num / 10 == 1 && num%10 == 0) {
                return nums[10];
            }
            if (num / 10 == 2 && num%10 == 0) {
                return nums[2] + nums[10];
            }
            if (num / 10 == 3 && num%10 == 0) {
                return nums[3] + nums[10];
            }

            // Teens drop the leading 一, so 15 gives 十五; below, 25 gives 二十五.
            if (num > 10 && num < 20) {
                return nums[10] + nums[num%10];
            }

            if (num > 20 && num < 30) {
                return nums[2] + nums[10] + nums[num%10];
            }

            // Every value above 30 gets the 三十 prefix plus num%10, e.g. 31 gives 三十一.
            if (num > 30) {
                return nums[3] + nums[10] + nums[num%10];
            }
        }

        return "";
    }
}
