/*
 * JSON-bound item form: display name, base texture, optional overlay, and which materials receive
 * it.
 */
package com.Calrezo.Mek_BaseItem.config;

import com.google.gson.JsonElement;

public class FormDef {
    public String name = "Dust";
    public String texture = "mekanism:item/dust";

    // material + overlay
    public String overlay_texture = null;

    // "all" | ["copper", "iron"]
    public JsonElement materials;
}
