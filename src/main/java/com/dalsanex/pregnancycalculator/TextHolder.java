/*
 * Holds fixed English text for a week-by-week pregnancy display and per-decade lists of popular
 * baby names, and hands it out through paired length and index getters. The constructor runs six
 * fill methods. Each one assigns only its own arrays, so the order of the calls does not change
 * the result, and no field is null once construction ends. The four week-indexed arrays (weekInfo,
 * weekSnippet, reminders, funFacts) each hold 35 entries for indices 0 to 34. Only getWeekSnippet
 * adjusts its index; every other getter reads its array slot directly.
 */
package com.dalsanex.pregnancycalculator;

/**
 * Holds no state besides the arrays declared below. Inside this class only the private fill
 * methods assign them, and only the constructor calls those methods. The fields have no access
 * modifier, though, so other code in the same package can read or replace them directly.
 */
public class TextHolder {
	
	/**
	 * The four week arrays line up by index: slot i in each holds the text for the same week
	 * position, and within each array the entries at indices 0 to 3 are identical. bulletsForWeek5
	 * and bulletsForWeek23 repeat the lines that follow the "\n\n" breaks in reminders[4] and
	 * reminders[22], which are the 5th and 23rd entries counted from one.
	 */
	String [] weekInfo,weekSnippet,reminders,funFacts, bulletsForWeek5, bulletsForWeek23;
	/**
	 * Girl-name lists by decade. Each holds ten names except girls1980s, which holds nine, so a
	 * loop over a list has to take its bound from the matching Length method rather than assume
	 * ten.
	 */
	String [] girls1950s, girls1960s, girls1970s, girls1980s, girls1990s, girls2000, girls2010;
	/**
	 * Boy-name lists by decade, ten names each. For both boys and girls, the 2000 and 2010 arrays
	 * are in alphabetical order, while every earlier decade list is not sorted.
	 */
	String [] boys1950s, boys1960s, boys1970s, boys1980s, boys1990s, boys2000, boys2010;
	
	/**
	 * Builds every array eagerly, so each instance carries all the text from the moment it exists.
	 * Each construction allocates fresh arrays, so two instances never share an array object, and
	 * changing a slot through one instance's fields leaves the other untouched.
	 */
	public TextHolder() {
		// weekInfo gets the long paragraph for each of the 35 week positions.
		fillWeekInfo();
		// weekSnippet gets a one-sentence line for the same 35 positions; getWeekSnippet's clamp
		// depends on its length.
		fillSnippets();
		fillReminders();
		fillFunFacts();
		// setUpBullets builds its own arrays instead of splitting the reminder strings, so it does
		// not depend on fillReminders having run first.
		setUpBullets();
		fillPopularNamesArrays();
	}
	
	/**
	 * Every decade has two Length/get pairs, one for boys and one for girls. The get method
	 * indexes the array directly, so an index outside 0 to Length-1 throws
	 * ArrayIndexOutOfBoundsException instead of being clamped the way getWeekSnippet clamps.
	 */
	public int boys1950sLength() { return boys1950s.length; }
	/**
	 * Returns the String held in the slot. Strings are immutable, so the caller cannot alter the
	 * stored text through the returned value.
	 */
	public String getBoy1950s(int index) { return boys1950s[index]; }
	public int girls1950sLength() { return girls1950s.length; }
	public String getGirl1950s(int index) { return girls1950s[index]; }
	
	public int boys1960sLength() { return boys1960s.length; }
	public String getBoy1960s(int index) { return boys1960s[index]; }
	public int girls1960sLength() { return girls1960s.length; }
	public String getGirl1960s(int index) { return girls1960s[index]; }
	
	public int boys1970sLength() { return boys1970s.length; }
	public String getBoy1970s(int index) { return boys1970s[index]; }
	public int girls1970sLength() { return girls1970s.length; }
	public String getGirl1970s(int index) { return girls1970s[index]; }
	
	public int boys1980sLength() { return boys1980s.length; }
	public String getBoy1980s(int index) { return boys1980s[index]; }
	/**
	 * Returns 9, one fewer than every other name list, so code that picks from 0 to 9 would throw
	 * on index 9 for this list only.
	 */
	public int girls1980sLength() { return girls1980s.length; }
	public String getGirl1980s(int index) { return girls1980s[index]; }
	
	public int boys1990sLength() { return boys1990s.length; }
	public String getBoy1990s(int index) { return boys1990s[index]; }
	public int girls1990sLength() { return girls1990s.length; }
	public String getGirl1990s(int index) { return girls1990s[index]; }
	
	/**
	 * The 2000 and 2010 pairs are named with the year and no trailing "s", but they work exactly
	 * like the decade pairs above.
	 */
	public int boys2000Length() { return boys2000.length; }
	public String getBoy2000(int index) { return boys2000[index]; }
	public int girls2000Length() { return girls2000.length; }
	public String getGirl2000(int index) { return girls2000[index]; }
	
	public int boys2010Length() { return boys2010.length; }
	public String getBoy2010(int index) { return boys2010[index]; }
	public int girls2010Length() { return girls2010.length; }
	public String getGirl2010(int index) { return girls2010[index]; }
	
	
	
	/**
	 * With 35 entries, valid week indices for weekInfo run from 0 to 34.
	 */
	public int weekInfoLength() { return weekInfo.length; }
	/**
	 * No clamp here, so getWeekInfo(35) throws ArrayIndexOutOfBoundsException while
	 * getWeekSnippet(35) returns the last snippet. Code that passes one week value to both must
	 * bound it first. Indices 0 to 3 all return the same greeting paragraph.
	 */
	public String getWeekInfo(int week) { return weekInfo[week]; }
	
	/**
	 * Returns 35, the same count as weekInfo, reminders and funFacts.
	 */
	public int getWeekSnippetLength() { return weekSnippet.length; }
	/**
	 * Only the upper end is clamped: a negative week reaches the array unchanged and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getWeekSnippet(int week) {
		// Weeks past the last entry reuse the final snippet
		if (week >= weekSnippet.length) {
			// With 35 snippets the last index is 34. Week 40 becomes 34 and returns the final
			// snippet, while week 34 fails the test and is used as it is.
			week = weekSnippet.length-1;
		}
		// For weeks 0 to 3 this yields one shared greeting, because those four entries are
		// identical.
		return weekSnippet[week];
	}
	
	/**
	 * reminders has 35 entries indexed like the weeks. Some embed "\n\n" to set a lead sentence
	 * apart from its list lines, so the text reads correctly only where line breaks are shown.
	 */
	public int remindersLength() { return reminders.length; }
	/**
	 * Indexes directly, so an index of 35 or more, or a negative one, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getReminder(int index) { return reminders[index]; }
	
	/**
	 * funFacts also has 35 entries, and indices 0 to 3 repeat the same fact, like the opening
	 * entries of the other week arrays.
	 */
	public int funFactsLength() { return funFacts.length; }
	/**
	 * Reads the slot directly; the valid range is 0 to 34.
	 */
	public String getFunFact(int index) { return funFacts[index]; }
	
	/**
	 * Both bullet arrays hold three entries. Their text equals the list lines inside reminders[4]
	 * and reminders[22], so editing one copy without the other makes the two displays show
	 * different wording.
	 */
	public int bulletsForWeek5Length() { return bulletsForWeek5.length; }
	public String getBulletForWeek5(int index) { return bulletsForWeek5[index]; }
	
	/**
	 * Covers the same three lines that follow the "\n\n" breaks in reminders[22]; indices 0 to 2
	 * are valid.
	 */
	public int bulletsForWeek23Length() { return bulletsForWeek23.length; }
	public String getBulletForWeek23(int index) { return bulletsForWeek23[index]; }
	
	/**
	 * Builds the fourteen name arrays by sizing each one with new String[n] and then filling slots
	 * one at a time. The size must equal the number of assignments: one assignment too many throws
	 * during construction, and one too few leaves a null slot that the getter would return.
	 */
	private void fillPopularNamesArrays() {

		// Ten slots, filled from 0 to 9.
		boys1950s = new String[10];
		boys1950s[0] = "James";
		boys1950s[1] = "Robert";
		boys1950s[2] = "John";
		boys1950s[3] = "Michael";
		boys1950s[4] = "David";
		boys1950s[5] = "William";
		boys1950s[6] = "Richard";
		boys1950s[7] = "Thomas";
		boys1950s[8] = "Charles";
		boys1950s[9] = "Gary";

		girls1950s = new String[10];
		girls1950s[0] = "Linda";
		girls1950s[1] = "Mary";
		girls1950s[2] = "Patricia";
		girls1950s[3] = "Barbara";
		girls1950s[4] = "Susan";
		girls1950s[5] = "Nancy";
		girls1950s[6] = "Deborah";
		girls1950s[7] = "Sandra";
		girls1950s[8] = "Carol";
		girls1950s[9] = "Kathleen";

		boys1960s = new String[10];
		boys1960s[0] = "David";
		boys1960s[1] = "Michael";
		boys1960s[2] = "James";
		boys1960s[3] = "John";
		boys1960s[4] = "Robert";
		boys1960s[5] = "Mark";
		boys1960s[6] = "William";
		boys1960s[7] = "Richard";
		boys1960s[8] = "Thomas";
		boys1960s[9] = "Steven";

		girls1960s = new String[10];
		girls1960s[0] = "Mary";
		girls1960s[1] = "Susan";
		girls1960s[2] = "Linda";
		girls1960s[3] = "Karen";
		girls1960s[4] = "Donna";
		girls1960s[5] = "Lisa";
		girls1960s[6] = "Patricia";
		girls1960s[7] = "Debra";
		girls1960s[8] = "Cynthia";
		girls1960s[9] = "Deborah";

		boys1970s = new String[10];
		boys1970s[0] = "Michael";
		boys1970s[1] = "James";
		boys1970s[2] = "David";
		boys1970s[3] = "John";
		boys1970s[4] = "Robert";
		boys1970s[5] = "Christopher";
		boys1970s[6] = "William";
		boys1970s[7] = "Brian";
		boys1970s[8] = "Mark";
		boys1970s[9] = "Richard";

		girls1970s = new String[10];
		girls1970s[0] = "Jennifer";
		girls1970s[1] = "Lisa";
		girls1970s[2] = "Kimberly";
		girls1970s[3] = "Michelle";
		girls1970s[4] = "Amy";
		girls1970s[5] = "Angela";
		girls1970s[6] = "Melissa";
		girls1970s[7] = "Tammy";
		girls1970s[8] = "Mary";
		girls1970s[9] = "Tracy";

		boys1980s = new String[10];
		boys1980s[0] = "Michael";
		boys1980s[1] = "Christopher";
		boys1980s[2] = "Jason";
		boys1980s[3] = "David";
		boys1980s[4] = "James";
		boys1980s[5] = "Matthew";
		boys1980s[6] = "Joshua";
		boys1980s[7] = "John";
		boys1980s[8] = "Robert";
		boys1980s[9] = "Joseph";
		
		// Sized 9 and filled through index 8, which is why girls1980sLength reports 9 rather than
		// 10.
		girls1980s = new String[9];
		girls1980s[0] = "Jennifer";
		girls1980s[1] = "Amanda";
		girls1980s[2] = "Jessica";
		girls1980s[3] = "Melissa";
		girls1980s[4] = "Heather";
		girls1980s[5] = "Nicole";
		girls1980s[6] = "Amy";
		girls1980s[7] = "Elizabeth";
		girls1980s[8] = "Michelle";

		boys1990s = new String[10];
		boys1990s[0] = "Michael";
		boys1990s[1] = "Christopher";
		boys1990s[2] = "Matthew";
		boys1990s[3] = "Joshua";
		boys1990s[4] = "Daniel";
		boys1990s[5] = "David";
		boys1990s[6] = "Andrew";
		boys1990s[7] = "James";
		boys1990s[8] = "Justin";
		boys1990s[9] = "Joseph";

		girls1990s = new String[10];
		girls1990s[0] = "Jessica";
		girls1990s[1] = "Ashley";
		girls1990s[2] = "Brittany";
		girls1990s[3] = "Amanda";
		girls1990s[4] = "Samantha";
		girls1990s[5] = "Sarah";
		girls1990s[6] = "Stephanie";
		girls1990s[7] = "Jennifer";
		girls1990s[8] = "Elizabeth";
		girls1990s[9] = "Lauren";
		
		// From this array on, each list is in alphabetical order, so its index reflects spelling
		// only.
		boys2000 = new String[10];
		boys2000[0] = "Andrew";
		boys2000[1] = "Christopher";
		boys2000[2] = "Daniel";
		boys2000[3] = "Ethan";
		boys2000[4] = "Jacob";
		boys2000[5] = "Joseph";
		boys2000[6] = "Joshua";
		boys2000[7] = "Matthew";
		boys2000[8] = "Michael";
		boys2000[9] = "William";
		
		girls2000 = new String[10];
		girls2000[0] = "Abigail";
		girls2000[1] = "Ashley";
		girls2000[2] = "Elizabeth";
		girls2000[3] = "Emily";
		girls2000[4] = "Emma";
		girls2000[5] = "Hannah";
		girls2000[6] = "Isabella";
		girls2000[7] = "Madison";
		girls2000[8] = "Olivia";
		girls2000[9] = "Samantha";
		
		// Alphabetical as well: "Jackson" comes before "Jacob" because 'k' sorts before 'o'.
		boys2010 = new String[10];
		boys2010[0] = "Aiden";
		boys2010[1] = "Caden";
		boys2010[2] = "Ethan";
		boys2010[3] = "Jackson";
		boys2010[4] = "Jacob";
		boys2010[5] = "Jayden";
		boys2010[6] = "Liam";
		boys2010[7] = "Logan";
		boys2010[8] = "Lucas";
		boys2010[9] = "Noah";
		
		girls2010 = new String[10];
		girls2010[0] = "Abigail";
		girls2010[1] = "Addison";
		girls2010[2] = "Ava";
		girls2010[3] = "Chloe";
		girls2010[4] = "Emma";
		girls2010[5] = "Isabella";
		girls2010[6] = "Lily";
		girls2010[7] = "Madison";
		girls2010[8] = "Olivia";
		girls2010[9] = "Sophia";
	}
	
	/**
	 * Uses array initializers, so each length comes from the number of elements listed, which is
	 * three in both arrays.
	 */
	private void setUpBullets() {
		// The three lines match, word for word, the text after each "\n\n" break in reminders[4],
		// the exercise reminder.
		bulletsForWeek5 = new String [] {
				"Reducing back aches, constipation, bloating and swelling",
				"Boosts your mood",
				"Helps you sleep better"
		};
		
		// Matches the lines after the breaks in reminders[22], the childbirth-options reminder, in
		// the same order.
		bulletsForWeek23 = new String [] {
				"What kind of childbirth preparation do you want?",
				"Do you want pain relief during labor?",
				"If you have a boy, do you want him to be circumcised?"
		};
	}
	
	/**
	 * Assigns weekInfo a single time. Only the constructor calls this method, so the array is
	 * never rebuilt for an instance.
	 */
	private void fillWeekInfo() {

		// The initializer sets the length to 35, indices 0 to 34. The first four entries are the
		// same greeting, so weeks 0 through 3 all show one paragraph, and a new week added here
		// needs a matching entry in weekSnippet, reminders and funFacts to keep the indices
		// aligned.
		weekInfo = new String [] {
				"Congratulations on your little miracle!  Did you know that immediately upon fertilization, your little one is set as a boy or a girl?  The gender won’t be visible until at least the second trimester though.",
				"Congratulations on your little miracle!  Did you know that immediately upon fertilization, your little one is set as a boy or a girl?  The gender won’t be visible until at least the second trimester though.",
				"Congratulations on your little miracle!  Did you know that immediately upon fertilization, your little one is set as a boy or a girl?  The gender won’t be visible until at least the second trimester though.",
				"Congratulations on your little miracle!  Did you know that immediately upon fertilization, your little one is set as a boy or a girl?  The gender won’t be visible until at least the second trimester though.",
				"This week the first heartbeats begin, the blood is now pumping, and the umbilical cord is developing.  Your baby’s lungs and brain begin to appear as well.  Arm and leg buds are starting to appear.",
				"This week brings about a rapid amount of growth for your baby.  The arms and legs continue to develop.  The brain is growing as well.  The lenses of the eyes appear, along with nostrils, intestines, and a pancreas.",
				"You’re halfway through the first trimester already!  This week you will see the development of your baby’s elbows, fingers, and toes.  Amazingly, teeth are already beginning to develop under the gums.  Thankfully, you won’t be able to feel any bites yet.",
				"Your baby is already 1/5th of the journey until their birthday!  This week the tongue begins to develop.  The fingers and toes have appeared, but they are webbed and short.  The baby’s length from crown to rump is 0.61 inch and weight is 0.04 ounces.",
				"Most of the joints are formed now, and your baby has begun movement.  You won’t be able to feel it, but your baby is wiggling, shifting, and dancing already.  The size this week is 0.9 inches with a weight of 0.07 ounces.",
				"Your baby has a new name this week!  Your baby is officially a fetus in “medical terms.”  Your placenta begins to function over the next week or two.  Your baby will be about 1.22 inches long and weigh 0.14 ounces.",
				"This week the amniotic fluid begins to accumulate as the kidneys begin to function.  The genitals on your baby are beginning to take on the proper gender characteristics. This week your baby is 1.61 inches long and weighs 0.25 ounces.",
				"The vocal chords of your baby are beginning to form this week!  The eyes and ears are beginning to shift into their correct places.  Also this week, your baby’s liver begins to function!  Your baby’s average size is 2.13 inches and weight is 0.49 ounces.",
				"This week is amazing!  Your baby is beginning to practice inhaling and exhaling movements. All of the nourishment for your baby is now being received through the placenta.  Your baby is now about 2.91 inches and weighs around 0.81 ounces.",
				"Congratulations!  You’ve made it to the end of the first trimester!  Your baby is now 3.42 inches long and weighs about 1.52 ounces.  Your baby might have learned to suck its thumb already! Did you know that very fine hair called lanugo covers the baby’s body and will continue to grow through 26 weeks gestational age?  This hair will help to protect your baby’s skin while in the womb.  This hair will shed prior to birth.",
				"This week you might be able to feel some of the movement from your baby as it kicks and twists.  Eyebrows, fingernails, and toenails are growing now.  Your baby may even have some hair on its head!  This week your baby is about 3.98 inches long and weighs about 2.47 ounces.",
				"Did you know that by this time your baby’s heart is pumping as much as 6 gallons of blood a day?  Your baby has also learned how to breathe!  Your baby has reached about 4.57 inches and weighs about 3.53 ounces.",
				"This week your baby weighs about 4.97 ounces and is about 5.12 inches long.  The skeleton of your baby is changing from cartilage to bone.  The bone will remain flexible to make birthing easier.",
				"This week your baby is able to cry!  Although the vocal chords are formed, no sound will come with the crying due to no air.  Also, something called Vernix will begin to develop on the baby’s skin.  This is a substance that is meant to protect the baby’s skin, along with the lanugo.  Your baby is about 5.59 inches long and weighs about 6.7 ounces.",
				"This week your baby is swallowing amniotic fluid and his or her kidneys are making urine.  Throughout the baby’s body, nerves are being coated with a fatty substance called myelin, which insulates the nerves so everything can flow smoothly!  Your baby is now around 6 inches long and weighs 8.47 ounces.",
				"You’re already halfway through your pregnancy!  Your baby may weigh as much as 1 pound and be between 6-10 inches long!!  What a transformation in such a short period of time!  This week your baby’s nails will begin to grow!  You can probably find out whether your baby is a boy or girl this week as well.",
				"Your baby’s toes and fingers are completely formed!  They even have finger and toe prints. The tongue is fully formed as well.  If you notice jerking movements, it’s most probably the baby hiccupping!  Your baby is about 10.51 inches long and weighs about 12.7 ounces.",
				"This week your baby can now hear you more clearly than before.  Loud sounds may make your baby startled, making it contract its arms and legs.  Eyelids and eyebrows are now fully formed.  Tear ducts are also developing.  Your baby is now 10.94 inches long and weighs a little over a pound.",
				"This week your baby can respond with movement to familiar sounds!  Your baby spends about 80% of its sleep time in REM sleep.  The eyes are formed, though the iris still lacks pigmentation.  The baby weighs 1.5 pounds and is 11.38 inches long.",
				"This week the taste buds of your baby begin to form.  If you, the mom, drink something strange or bitter, the baby may be able to show its distaste.  This week your baby weighs about 1.5 pounds.  The lungs are now fully formed but not ready to function outside the womb.",
				"This week the structures of the spine begin to form.  Blood vessels of the lungs develop as well.  Your baby will be adding more fat to its body as well, which will make the skin look smoother and less wrinkled.  Your baby is now 13.6 inches long and weighs 1.46 pounds.",
				"Your baby may weigh as much as 2 pounds now!!  The length is probably about 14 inches.  To support your baby’s growing body, the spine is getting stronger and more supple.  This week your baby’s skin has taken on color.  Brain wave activity can also be detectable this week!",
				"You’ve made it the end of the second trimester!!  This week you might consider sharing music or reading a book to your baby!  Your baby’s brain is continuing to grow and the sound of your voice may even be able to calm your baby due to it being a familiar sound.  The retinas have completely formed.  Your baby will grow over an inch in this week alone!!  Average size is now 14.4 inches long.",
				"Welcome to the third trimester of your pregnancy!  Your baby’s eyes can open and close this week!  The lungs are also capable of breathing now!  Your baby now weighs about 2.5 pounds and is about 14.8 inches long.",
				"With the major development finished, your baby gains weight very quickly!  Your baby is increasingly sensitive to changes in light, sound, taste, and smell!  The length is 15.2 inches long and weighs about 2.54 pounds.",
				"This week, the lanugo (fine hair) that covered your baby’s body begins to disappear.  Your baby is spending more and more time practicing opening and closing its eyelids.  The eyes can move from side to side!  Your baby now has the capability to produce tears, even in the womb.  Your baby now weighs about 2.91 pounds and is about 15.7 inches long.",
				"Physical growth might be slowing down a bit, but your baby’s brain continues to grow and develop rapidly.  The lungs are the only major organs left to complete development.  Your baby is now 16.2 inches long and weighs about 3.3 pounds!",
				"Your baby might not be moving around as much now.  Don’t worry!  As your baby continues to grow, it may be running out of room to move around as easily.  Brain scans have shown that babies have periods of dream sleep starting around the eighth month.  Your baby can weigh about 4 pounds by now and may be about 16.7 inches long.",
				"This week neurons and synapses are developing in huge numbers.  Your baby now takes intermittent deep breaths!  The baby is gaining weight more quickly, about a half pound a week.  Your baby may weigh about 5.5 pounds by now and may be about 20 inches long!",
				"Your baby is acting completely like a newborn, eyes open when awake and closed when sleeping.  Your baby has also learned how to blink.  Your baby is now developing sleeping patterns.  Your baby may have already turned to a head-down position in preparation for birth.",
				"The lungs are now more mature and are getting ready for your baby to breath on its own.  The circulatory system is complete and so is the musculoskeletal system.  The baby’s hearing is also fully developed, so be sure to talk to your baby often."
		};
	}
	
	/**
	 * Assigns weekSnippet a single time, from the constructor only.
	 */
	private void fillSnippets() {

		// Entries pair by index with weekInfo, and each one is a one-sentence version of the
		// matching paragraph. Changing the length here also moves the point where getWeekSnippet
		// starts clamping. Most entries use the typographic apostrophe, but index 18 uses a
		// straight one, which matters only to code that compares or searches this text.
		weekSnippet = new String [] {
				"Congratulations on your little miracle!",
				"Congratulations on your little miracle!",
				"Congratulations on your little miracle!",
				"Congratulations on your little miracle!",
				"This week the first heartbeats begin!",
				"This week brings about a rapid amount of growth for your baby.",
				"You’re halfway through the first trimester already!",
				"Your baby is already 1/5th of the journey until their birthday!",
				"Most of the joints are formed now, and your baby has begun movement.",
				"Your baby is officially a fetus in “medical terms.”",
				"This week the kidneys begin to function.",
				"The vocal chords of your baby are beginning to form this week!",
				"Your baby is beginning to practice inhaling and exhaling movements!",
				"Congratulations!  You’ve made it to the end of the first trimester!",
				"This week you might be able to feel some of the movement from your baby!",
				"Your baby has learned how to breathe!",
				"The skeleton of your baby is changing from cartilage to bone.",
				"This week your baby is able to cry!",
				"This week your baby's kidneys are making urine.",
				"You’re already halfway through your pregnancy!",
				"Your baby’s toes and fingers are completely formed!",
				"This week your baby can now hear you more clearly than before.",
				"This week your baby can respond with movement to familiar sounds!",
				"This week the taste buds of your baby begin to form.",
				"This week the structures of the spine begin to form.",
				"Your baby may weigh as much as 2 pounds now!",
				"You’ve made it the end of the second trimester!",
				"Welcome to the third trimester of your pregnancy!",
				"With the major development finished, your baby gains weight very quickly!",
				"This week, the fine hair that covered your baby’s body begins to disappear.",
				"Your baby’s brain continues to grow and develop rapidly.",
				"Your baby might not be moving around as much now.",
				"This week neurons and synapses are developing in huge numbers.",
				"Your baby is acting completely like a newborn.",
				"The circulatory system is complete and so is the musculoskeletal system."
		};
	}

	
	/**
	 * Assigns reminders a single time, from the constructor only.
	 */
	private void fillReminders() {

		// 35 entries aligned with the week arrays; indices 0 to 3 repeat the vitamin reminder.
		// Index 4 and index 22 each join a lead sentence to three list lines with "\n\n"
		// separators, and those lines are duplicated in bulletsForWeek5 and bulletsForWeek23.
		reminders = new String [] {
				"It’s a good idea to start taking a prenatal vitamin as soon as you find out that you are pregnant, ideally before pregnancy.  They contain all the recommended daily vitamins and minerals you will need during pregnancy.",
				"It’s a good idea to start taking a prenatal vitamin as soon as you find out that you are pregnant, ideally before pregnancy.  They contain all the recommended daily vitamins and minerals you will need during pregnancy.",
				"It’s a good idea to start taking a prenatal vitamin as soon as you find out that you are pregnant, ideally before pregnancy.  They contain all the recommended daily vitamins and minerals you will need during pregnancy.",
				"It’s a good idea to start taking a prenatal vitamin as soon as you find out that you are pregnant, ideally before pregnancy.  They contain all the recommended daily vitamins and minerals you will need during pregnancy.",
				"Even though you may be tired, being active and exercising-or even just walking-at least 30 minutes on most days of the week can benefit your pregnancy in many ways including:\n\nReducing back aches, constipation, bloating and swelling\n\nBoosts your mood\n\nHelps you sleep better",
				"Some things to avoid now that you are pregnant: Smoking, Drinking Alcohol, Medications, and Herbal Supplements",
				"If you don’t already have one, finding a health care provider for your pregnancy is probably one of the most important choices you’ll make early on.  For a list of physicians in your area go to https://www.acog.org/member-lookup/",
				"As soon as you know you are pregnant, schedule an appointment with your health care provider.  Be sure to ask about your health history, including your previous pregnancies, surgeries, or medical problems.  Ask about any prescription or over the counter medications you’re taking.",
				"As you plan your meals, be sure that you are getting enough iron-a key mineral that most women need more of during pregnancy.",
				"To help ease constipation, drink plenty of liquids and increase your intake of fiber, which is found in fruits, vegetables, and whole grains.",
				"If you haven’t started exercising yet, try simple things-like taking the stairs instead of the elevator to get more exercise into your life.",
				"Limit the amount of simple sugars you eat daily.  Although they may give you a quick energy boost, they have more calories than other nutrients, and the energy they give is used up quickly.  They also contribute to excess weight gain.",
				"As your uterus grows, the round ligaments are pulled and stretched.  Not moving for a short time or changing position may help relieve the pain.",
				"The setting in which you give birth can have a major effect on your experience.  Many hospitals offer a range of settings.  Be sure to explore all options available before choosing where to have your baby.",
				"If you have insurance, check to see if your health plan covers complete pregnancy care or only the most routine medical tests and procedures.",
				"If you work outside the home, it may be a good idea to start thinking about how much time you or your spouse will take off after the baby is born.",
				"Although you should limit your intake of many high-fat foods in your diet, omega-3 fatty acids are “good” fats that should be a part of a healthy diet.",
				"During your pregnancy, there are certain types of fish that you should avoid: shark, swordfish, king mackerel, and tilefish.  You can safely eat up to 12 ounces of low in mercury fish such as shrimp, canned light tuna (not albacore due to mercury content), salmon, Pollock, and catfish while you are pregnant.",
				"If you want to know the baby’s sex, you should be able to do so at your next ultrasound, if the baby is facing the right way.",
				"The best position for you is to sleep on your side.  Keep one or both knees bent.  It may also help to place one pillow between your knees and another under your abdomen, or use a full-length body pillow.",
				"B vitamins, including B1, B2, and B6 are key nutrients to your growing baby’s needs.  These vitamins will help to supply energy for your baby’s development as well as help build the placenta and other tissues in your body.",
				"It’s okay to eat salt during your pregnancy, but it is recommended to stay at 2400 milligrams a day, which is the equivalent of 1 teaspoon full.",
				"You might want to start thinking about childbirth options, such as:\n\nWhat kind of childbirth preparation do you want?\n\nDo you want pain relief during labor?\n\nIf you have a boy, do you want him to be circumcised?",
				"Your prenatal care visit this month will focus on checking your baby’s growth and making sure you are not having any complications.  Be sure to tell your doctor if you are experiencing any symptoms that are causing discomfort.",
				"If constipation is a problem for you, you may want to increase your intake of water and fiber.",
				"This week, you may want to start considering whether or not you would like to use a doula.  Another issue to think about is whether you will want to save the baby’s cord blood.  If you decide yes, you should let your health care provider know at least 8 weeks before your due date.",
				"Don’t forget to keep exercising.  Walking for a few minutes every day will be beneficial not only for your health, but might help with leg cramps as well.",
				"If you haven’t chosen a pediatrician yet, now would be a great time to start looking around.  Ask family, friends, and co-workers for any suggestions.",
				"Have you stocked up on diapers and wipes for the baby’s room?  Now is a great time to run those errands that you might not feel like doing in a few weeks.",
				"Lamaze classes offer guidance to both partners in communication and positioning during pregnancy, as well as some problems that can occur.  Now would be a great time to look into classes near you.",
				"Have you made a list of things to take to the hospital yet?  Having a list prepared will help you be able to pack for the big day!",
				"If you have other children, now might be a good time to seek help from friends and relatives to help you care for the other children during the birth of your baby.",
				"Be sure to wash all of the clothes and bedding you have received for the baby.",
				"Does your camera have batteries?  Making sure the camera is set and ready to go will be one less thing you have to worry about as you get closer to the big day.",
				"If you have a two-story house, you might want to think about establishing a changing area both upstairs and down.  This will make it easier on you in the long run."
		};
	}

	
	/**
	 * Assigns funFacts a single time, from the constructor only.
	 */
	private void fillFunFacts() {

		// 35 entries aligned with the week arrays, with one fact repeated at indices 0 to 3. Index
		// 21 and index 34 open with the same sentence, and index 34 adds a second one, so a
		// display that steps through every index shows that opening line twice.
		funFacts = new String [] {
				"The state with the highest birth rate is Mississippi!",
				"The state with the highest birth rate is Mississippi!",
				"The state with the highest birth rate is Mississippi!",
				"The state with the highest birth rate is Mississippi!",
				"Each year in the U.S., there are approximately six million pregnancies.  This means that at any one time, about 4% of women in the U.S. are pregnant!",
				"The average woman’s uterus expands up to five hundred times its normal size during pregnancy.",
				"The word’s first test tube twins were born on June 5, 1981.",
				"Your feet may grow 1-2 sizes during each pregnancy.",
				"The average age for a first time mother is 25-29.",
				"Nigeria has the highest twinning rate in the world at around 4.5%",
				"The average size of a full-term baby in the U.S. is 8 pounds.",
				"The largest surviving baby ever born weighed 14 pounds.",
				"Approximately one in three babies in the U.S. is now delivered by cesarean section.",
				"According to a Time Magazine article published in 1945, the longest pregnancy on record is 375 days as opposed to the usual 280 days.",
				"Fewer than 10% of babies are born on their exact due date.",
				"Despite several rumors to the contrary, microwave ovens do not pose a threat to an unborn fetus.",
				"Milk production and lactation can actually begin as early as the second trimester.",
				"Carrying a baby “high” or “low” is dependent on the woman’s body type and is not a reliable predictor of the baby’s gender.",
				"Less than 1% of women in the United States choose to deliver their babies at home, while 30% of Dutch women opt for home births.",
				"Tuesday is the most popular day for babies making their arrival in the world, with Saturday being the least busiest day of the week.",
				"The average weight gain for expecting mothers in the U.S. is around 30 pounds.",
				"Boy babies outnumber girl babies.",
				"99% of women give birth in a hospital",
				"Babies are born with 300 bones, but by the time they reach adulthood, they will only have 206 due to bones fusing together later in life.",
				"Diaper rash occurs more often after 8 months of age.",
				"Baby oil and baby lotion lubricate the skin equally well.",
				"In 1914, President Woodrow Wilson signed the orders that made Mother’s Day a national holiday.",
				"Aside from medical care, it’s been determined that new parents in the U.S. typically spend $7,000 in a baby’s first year on everything from diapers to formula to day care.",
				"Every three seconds a baby is born.",
				"The average stay in a hospital to give birth was 4.1 days in 1970.  It was 2.6 days in 1993.",
				"According to a survey, women prefer blue bedrooms to other colors; men are happier with white bedrooms.",
				"The first child ever born on the continent of Antarctica was born in 1978.",
				"Babies are born with swimming abilities and can naturally hold their breath, but they shortly lose this instinct.",
				"Reading to your child at ANY age will increase their knowledge.",
				"Boy babies outnumber girl babies.  This ratio has stayed the same over the last 6 decades."
		};
	}
}
