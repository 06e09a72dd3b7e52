/*
 * Holds the game's on-screen text as public static String fields that other code reads directly.
 * reloadStrings assigns these fields for one chosen Language. Settings.getSettings calls
 * reloadStrings after reading the stored language, so a language change reaches every screen
 * without passing an object around. Until the first call every field is null, since static String
 * fields start that way. Each branch assigns its fields in the same group order as the
 * declarations: menu, settings, region selection, general, shop, other, tips, then the summary
 * screen.
 */
package net.elraria.platformgame.options;

/**
 * Every member is static, so no instance is ever needed and the class acts as one shared text
 * table for the whole program.
 */
public class Labels {
	//main menu
	public static String textPlay;
	/**
	 * Adding a caption takes a field here plus an assignment in each of the four language branches
	 * of reloadStrings. Otherwise that language leaves the field null, or holding the previous
	 * language's text.
	 */
	public static String textOptions;
	public static String textCredits;
	public static String textExit;
	public static String textScore;
	public static String textShop;
	public static String textBottles;
	public static String textPoints;
	
	//settings
	public static String textPlayMusic;
	public static String textPlaySounds;
	public static String textEnableLights;
	
	//region selection
	public static String textRegionSelection;
	/**
	 * The branches assign these as City, Park, Country rather than in declaration order; that
	 * changes nothing, because each is an independent field.
	 */
	public static String textCity;
	public static String textCountry;
	public static String textPark;
	
	//general
	public static String textPrgress;
	/**
	 * These are read only by name, so renaming a field means updating every reader along with all
	 * four branches.
	 */
	public static String textResult;
	
	//shop
	public static String textCash;
	/**
	 * Shop texts. The fields ending in Label are yes/no questions, while the others are button or
	 * heading captions.
	 */
	public static String textGetCash;
	public static String textNoAdds;
	public static String textUnlock;
	public static String textUnlockArea;
	public static String textBuyBag;
	public static String textUnlockLabel;
	public static String textNoAddsLabel;
	public static String textBagLabel;
	public static String textBagDesc;
	
	//other
	public static String textLoading;
	public static String textSoundsFrom;
	/**
	 * Each message names the region that must be finished first. This matches SaveData, where
	 * points on the last level of one region open the next region.
	 */
	public static String regionCountryBlocked;
	public static String regionParkBlocked;
	
	//support learning
	public static String tipBreakGlass;
	/**
	 * Gameplay hints. tip1 to tip8 are declared together on one line, and each branch fills them
	 * in numeric order.
	 */
	public static String tipDoubleJump;
	public static String tipKillEnemies;
	public static String tip1, tip2, tip3, tip4, tip5, tip6, tip7, tip8;
	
	//summary screen
	public static String regionYourPoints;
	/**
	 * The summary-screen prefixes pair with the rank titles below.
	 */
	public static String regionRank;
	
	/**
	 * Every branch assigns the four rank titles in the same order. So code that picks rank1 to
	 * rank4 gets the matching title in any language.
	 */
	public static String rank1;
	public static String rank2;
	public static String rank3;
	public static String rank4;
	
	public static Language lang;
	
	/**
	 * Picks a branch by comparing lang with each constant using ==, which is exact for enum
	 * constants because each exists only once. A null lang, or one matching no branch, runs
	 * nothing and leaves every field with its earlier value. Calling it twice with the same
	 * language only reassigns equal strings.
	 */
	public static void reloadStrings(Language lang){
		// This branch is what a fresh install shows, because Settings falls back to the stored
		// string english when no language key exists.
		if(lang == Language.ENGLISH){
			textPlay = "Play";
			textOptions = "Options";
			textCredits = "Credits";
			textExit = "Exit";
			textScore = "Score";
			textShop = "Shop";
			textBottles = "Bottles";
			textPoints = "Points";
			
			//settings
			textPlayMusic = "Play Music";
			textPlaySounds = "Play Sounds";
			textEnableLights = "Enable Lights";
			
			//region selection
			textRegionSelection = "Region Selection";
			textCity = "City";
			textPark = "Park";
			textCountry = "Country";
			
			//general
			textPrgress = "Accomplishment";
			textResult = "Result";
			
			//shop
			textCash = "Cash: ";
			textGetCash = "Get more cash!";
			textNoAdds = "Remove adds";
			textUnlockArea = "Unlocking Area";
			textBuyBag = "Buy bag";
			// These prompts end with for and a trailing space, so text appended after them stays
			// separated from the last word.
			textUnlockLabel = "Do you want to unlock this area for ";
			textNoAddsLabel = "Do you want to remove adds for ";
			textBagLabel = "Do you want to buy bag for ";
			textBagDesc = "Bag allows you to keep more bottles";
			
			//other
			textLoading = "Loading";
			// The German and French branches assign this same English credit line.
			textSoundsFrom = "Sounds from: freesfx.co.uk";
			regionCountryBlocked = "Complete city to unlock!";
			regionParkBlocked = "Complete country to unlock!";
			
			tipBreakGlass = "Throw bottle to break windows and lamps";
			tipDoubleJump = "You can double-jump when touching wall";
			tipKillEnemies = "Eliminate policemen and run from police cars";
			
			tip1 = "Some coins are hidden";
			tip2 = "You can't destroy chasing objects";
			tip3 = "Some levels can be finished in different ways";
			tip4 = "Remmember about friction during jumping";
			tip5 = "";
			tip6 = "You can turn off effects to get better performance";
			tip7 = "";
			tip8 = "You can expect updates and addons in future";
			
			// Like textCash, these prefixes end in a space in this branch, so an appended value
			// does not touch the colon.
			regionYourPoints = "Your points: ";
			regionRank = "Your rank: ";
			
			rank1 = "Loser";
			rank2 = "Dodger";
			rank3 = "Stager";
			rank4 = "Boss";
		}
		else if(lang == Language.POLISH){
			// Polish branch, selected when Settings reads the stored language string polish.
			textPlay = "Graj";
			textOptions = "Opcje";
			textCredits = "Napisy";
			textExit = "Wyjdz";
			textScore = "Wynik";
			textShop = "Sklep";
			textBottles = "Butelki";
			textPoints = "Punkty";
			
			//settings
			textPlayMusic = "Odtwarzaj Muzyke";
			textPlaySounds = "Odtwarzaj Dzwieki";
			textEnableLights = "Wlacz Swiatla";
			
			//region selection
			textRegionSelection = "Wybor Regionu";
			textCity = "Miasto";
			textPark = "Park";
			textCountry = "Wies";
			
			//general
			textPrgress = "Postep";
			textResult = "Wynik";
			
			//shop
			textCash = "Gotowka: ";
			textGetCash = "Zdobadz gotowke!";
			textNoAdds = "Wylacz reklamy!";
			textUnlock = "Odblokuj";
			textUnlockArea = "Odblokuj Obszar";
			textBuyBag = "Kup torbe";
			textUnlockLabel = "Czy chcesz odblokowac ten obszar za ";
			textNoAddsLabel = "Czy chcesz usunac reklamy za ";
			textBagLabel = "Czy chcesz kupić torbę za ";
			textBagDesc = "Torba umożliwia dźwiganie wiekszej ilości butelek";
			
			//other
			textLoading = "Ladowanie";
			textSoundsFrom = "Dzwieki z: freesfx.co.uk";
			regionCountryBlocked = "Najpierw przejdz miasto!";
			regionParkBlocked = "Najpierw przejdz wies!";
			
			tipBreakGlass = "Rzucaj butelkami aby zbijac szyby i lampy";
			tipDoubleJump = "Mozesz uzyc podwojnego skoku kiedy dotykasz sciany";
			tipKillEnemies = "Atakuj przeciwnikow i uciekaj przed radiowozami";
			
			tip1 = "Niektore monetki sa ukryte";
			tip2 = "Goniacych obiektow nie mozna zniszczyc";
			tip3 = "Niektore poziomy mozna ukonczyc w rozne sposoby";
			tip4 = "Pamietaj o tarciu podczas skokow przy scianie";
			tip5 = "";
			tip6 = "Mozesz wylaczyc efekty aby zyskac na wydajnosci";
			tip7 = "";
			tip8 = "Spodziewaj sie nowych aktualizacji";
			
			regionYourPoints = "Twoje punkty: ";
			regionRank = "Twoja ranga: ";
			
			rank1 = "Leszcz";
			rank2 = "Cwaniak";
			rank3 = "Kozak";
			rank4 = "Wodzu";
		}
		else if(lang == Language.GERMANY){
			// Branch for Language.GERMANY, selected when the stored language string is germany.
			textPlay = "Spielen";
			textOptions = "Optionen";
			textCredits = "Untertitel";
			textExit = "Ausgabe";
			textScore = "Ergebnis";
			textShop = "Geschäft";
			textBottles = "Flaschen";
			textPoints = "Punkte";
			
			//settings
			textPlayMusic = "Musik abspielen";
			textPlaySounds = "Ton abspielen";
			textEnableLights = "Aktivieren des Lichts";
			
			//region selection
			textRegionSelection = "Region auswählen";
			textCity = "Stadt";
			textPark = "Park";
			textCountry = "Dorf";
			
			//general
			textPrgress = "Progress";
			textResult = "Ergebnis";
			
			//shop
			textCash = "Bargeld";
			textGetCash = "Capture the Feind Bargeld!";
			textNoAdds = "Werbung abschalten!";
			textUnlock = "Unlock";
			textUnlockArea = "Entriegeln Sie den Bereich";
			textBuyBag = "Kaufen Sie eine Tüte";
			textUnlockLabel = "Möchten Sie, diesen Bereich für 'entsperren wollen";
			textNoAddsLabel = "Wollen Sie, um die Anzeigen zu entfernen?";
			textBagLabel = "Möchten Sie eine Tasche für kaufen";
			textBagDesc = "Bag ermöglicht Anhebung größere Mengen von Flaschen";
			
			//other
			textLoading = "Loading";
			textSoundsFrom = "Sounds from: freesfx.co.uk";
			regionCountryBlocked = "Zuerst gehen Sie bitte Stadt!";
			regionParkBlocked = "Zuerst gehen Sie bitte Dorf!";
			
			tipBreakGlass = "Wirf Glasflaschen und Tuben zu widerlegen";
			tipDoubleJump = "Sie können den Doppelsprung verwenden, wenn Sie die Wand berühren";
			tipKillEnemies = "angreifenden Feinde und weglaufen vor den Polizeiwagen";
			
			tip1 = "Einige Geldbörsen versteckt sind";
			tip2 = "Jagd auf die Objekte nicht zerstören";
			tip3 = "Einige können eine Ebene in unterschiedlicher Weise zu vervollständigen";
			tip4 = "Denken Sie daran, um die Reibung bei Sprüngen an der Wand";
			tip5 = "";
			tip6 = "Sie können die Effekte deaktivieren, um auf die Leistung zu profitieren";
			tip7 = "";
			tip8 = "Erwarten Sie neue Updates";
			
			regionYourPoints = "Ihre Punkte";
			regionRank = "Ihr Rang:";
			
			rank1 = "Brasse";
			rank2 = "Street Smart";
			rank3 = "Kosaken";
			rank4 = "Chief";
		}
		else if(lang == Language.FRANCE){
			// Branch for Language.FRANCE, selected when the stored language string is france. It
			// assigns the same fields in the same order as the GERMANY branch.
			textPlay = "Jouer";
			textOptions = "Options";
			textCredits = "Subtitle";
			textExit = "Sortie";
			textScore = "résultat";
			textShop = "Shop";
			textBottles = "bouteilles";
			textPoints = "points";
			
			//settings
			textPlayMusic = "Jouer de la musique";
			textPlaySounds = "Jouer des sons";
			textEnableLights = "Activer de la Lumière";
			
			//region selection
			textRegionSelection = "Choisir une région";
			textCity = "Ville";
			textPark = "Park";
			textCountry = "Campagne";
			
			//general
			textPrgress = "Progress";
			textResult = "résultat";
			
			//shop
			textCash = "en espèces:";
			textGetCash = "Capturez la trésorerie de l'ennemi!";
			textNoAdds = "Désactiver les annonces!";
			textUnlock = "Déverrouiller";
			textUnlockArea = "Déverrouiller la région";
			textBuyBag = "Acheter un sac";
			textUnlockLabel = "Voulez-vous pour déverrouiller ce domaine pour";
			textNoAddsLabel = "Voulez-vous supprimer les annonces pour";
			textBagLabel = "Voulez-vous acheter un sac pour";
			textBagDesc = "Bag permet élever de plus grandes quantités de bouteilles";

			//other
			textLoading = "Chargement";
			textSoundsFrom = "Sounds from: freesfx.co.uk";
			regionCountryBlocked = "Tout d'abord, se il vous plaît aller ville!";
			regionParkBlocked = "Tout d'abord, se il vous plaît aller village!";
			
			tipBreakGlass = "Jeter de réfuter flacons et tubes de verre";
			tipDoubleJump = "Vous pouvez utiliser le double saut lorsque vous touchez le mur"; 
			tipKillEnemies = "attaquer les ennemis et de se enfuir avant que les voitures de police";
			
			tip1 = "Certaines bourses sont cachés";
			tip2 = "chasser les objets ne peut pas détruire";
			tip3 = "Certains peut terminer un niveau de différentes manières";
			tip4 = "Ne oubliez pas de friction lors des sauts au mur";
			tip5 = "";
			tip6 = "Vous pouvez désactiver les effets de profiter de la performance";
			tip7 = "";
			tip8 = "Attendez-vous à de nouvelles mises à jour";
			regionYourPoints = "Vos points";
			regionRank = "Votre rang:";
			
			rank1 = "Bream";
			rank2 = "Street Smart";
			rank3 = "Cosaque";
			rank4 = "Chef";
		}
		
		
		
	}
}
