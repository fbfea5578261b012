/*
 * Maps a category name from the server to a relative local icon path by finding the first known
 * keyword the name contains and using that keyword as the folder.
 */
package app.util;

import android.text.TextUtils;

/**
 * 分类icon的图标本地化加载 Resolver
 */
public class CategoryIconResolver {

    public static volatile CategoryIconResolver instance = null;
    /**
     * Creates the shared instance lazily with double-checked locking; the volatile field keeps the
     * second check from seeing a half-built object.
     */
    public  static CategoryIconResolver getInstance() {
        if (instance == null) {
            synchronized (CategoryIconResolver.class) {
                if (instance == null) {
                    instance = new CategoryIconResolver();
                }
            }
        }
        return instance;
    }
    /**
     *
     * @param category  web返回的图标名
     * @return 本地文件路径, 无匹配分类时返回空字符串
     */
    public String getIconPath(String category) {
        if (TextUtils.isEmpty(category)){return "";}
        // Checks run in order and the first match wins, so "health_general" resolves to
        // "general/health_general.png"; matching is case-sensitive, as the "Ingredients" folder
        // shows.
        String iconpath = "";
        if (category.contains("general")) {
            iconpath = "general/"+category+".png";
        }else if (category.contains("life")) {
            iconpath = "life/"+category+".png";
        }else if (category.contains("line")) {
            iconpath = "line/"+category+".png";
        }else if (category.contains("vehicle")) {
            iconpath = "vehicle/"+category+".png";
        }else if (category.contains("interest")) {
            iconpath = "interest/"+category+".png";
        }else if (category.contains("health")) {
            iconpath = "health/"+category+".png";
        }else if (category.contains("Ingredients")) {
            iconpath = "Ingredients/"+category+".png";
        }
        return iconpath;
    }
}
