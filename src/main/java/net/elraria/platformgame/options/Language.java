package net.elraria.platformgame.options;

//this is app language
public enum Language {
	ENGLISH,
	POLISH,
	FRANCE,
	GERMANY
}
