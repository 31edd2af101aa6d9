// NeoForge 21.1 stand-in.
package net.neoforged.fml.common;

/**
 * Without a runtime retention this is not visible by reflection, unlike NeoForge's.
 */
public @interface Mod { String value(); }
