/*
 * Kinds of big particle effect, with NONE marking the absence of one.
 */
package net.elraria.platformgame.effects;

public enum BigParticleType{
    SNOW,RAIN,LEAFS,NONE,FOG;}
