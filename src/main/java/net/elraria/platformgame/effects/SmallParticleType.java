/*
 * Kinds of small particle effect that a SmallParticle can be built with.
 */
package net.elraria.platformgame.effects;

public enum SmallParticleType{
    bottle,glass,flame,smoke,fog;
}
