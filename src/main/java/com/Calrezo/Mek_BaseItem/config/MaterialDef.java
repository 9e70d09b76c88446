/*
 * JSON-bound material: English name, Japanese name and hex RGB tint.
 */
package com.Calrezo.Mek_BaseItem.config;

public class MaterialDef {
    public String name = "Copper";
    public String ja_name = "銅";
    public String color = "#C87533"; // hex RGB
}
