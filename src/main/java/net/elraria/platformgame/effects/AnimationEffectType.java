/*
 * Effect kinds that AnimationEffect turns into a breaking animation and draw size.
 */
package net.elraria.platformgame.effects;

public enum AnimationEffectType{
    BOTTLE,WINDOW,LAMP;
}
