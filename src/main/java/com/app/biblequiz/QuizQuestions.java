/*
 * Holds a fixed bank of multiple-choice quiz rows and returns, for a requested level, an array of
 * exactly the size configured for that level. Each row stores the question text, four option
 * strings and a level tag in column 5, which is the only column the selection code reads.
 * getQuestionsForLevel scans the static table in order and keeps the rows whose tag matches the
 * requested level. It stops storing once the configured size from levelSizes is reached. If too
 * few rows matched, it fills the remaining slots by cycling through the rows it has already
 * picked.
 */
package com.app.biblequiz;

/**
 * The question table is static and shared by every instance, while levelSizes is an instance
 * field, so a caller needs an object to call getQuestionsForLevel and could change one instance's
 * sizes without affecting another. There is no explicit constructor; the default one is used.
 */
public class QuizQuestions {

    // Format --> Question,Opt1,Opt2,Opt3,Opt4,Level
    public static String[][] questions = {
            {"Which Gospel writer was not a Disciple?","Luke","Mark","Matthew","John","1"},
            {"How old was Abraham when Isaac was born?","100","60","80","120","1"},
            {"On which day of Creation did God make Adam?","the 6th","the 1st","the 4th","the 7th","1"},
            {"Who found Baby Moses?","Pharaoh's daughter","Pharaoh","Pharaoh's wife","Pharaoh's slave","1"},
            {"Who was the first King of Israel?","Saul","David","Samuel","Ahab","1"},
            {"Which of the following books is not in the Old Testament?","Obadi","Obadiah","Joel","Haggai","1"},
            {"How did David kill Goliath?","He cut off his head","By drowning him","With a spear","He crucified him","1"},
            {"How many brothers did Joseph have?","Eleven","Twelve","Seven","Nine","1"},
            {"Who were Jesus' mother and step-father?","Mary and Joseph","Mary and Jacob","Martha and Lazarus"
                    ,"Martha and Joseph","1"},
            {"Who killed Abel?","Cain","Adam and Eve","David","Caleb","1"},
            {"What two types of birds did Noah send from the Ark?","A Raven and a Dove","A Sparrow and a Dove",
                    "A Raven and a Sparrow","A Dove and an Eagle","1"},
            {"What sign did God give that He would never flood the world again?","A Rainbow","A Burning bush"
                    ,"A Dove","The Ark of the Covenant","1"},
            {"Who was Abraham's nephew?","Lot","Isaac","Jacob","Joseph","1"},
            {"Where did Moses receive the Ten Commandments?","Mount Sinai","Mount Arrant","Mount of Olives"
                    ,"Jerusalem","1"},
            {"Where was Jesus baptized?","The Jordan River","The Red Sea","the Sea of Galilee","The Joel River","1"},
            {"What was Zacchaeus' profession?","Tax collector","Fisherman","Pharisee","Priest","1"},
            {"James and John were known as the Sons of which of the following?","Thunder","Hope","Lightening"
                    ,"the Master","1"},
            {"What did Jesus change water into?","Wine","Mud","Milk and Honey","Gall","1"},
            {"Jesus washed which of the following body parts of his disciples?","Their feet","Their hands","Their ears"
                    ,"Their necks","1"},
            {"Which book details the Israelites' 40 years in the desert?","Exodus","Genesis","Numbers","Joshua","1"},
            {"Who was David's father?","Jesse","Boaz","Samuel","Ezra","1"},
            {"What is the sixth Commandment?","Thou shall not commit adultery","Thou shall not worship graven images",
                    "Thou shall not steal","Thou shall not bear false witness","1"},
            {"Where was Jesus born?","Bethlehem","Jerusalem","Tarsus","Galilee","1"},
            {"Who was Simeon promised he would see","the Messiah","the Red Sea part","the hand of God"
            ,"Heaven","1"},
            {"Who did the Wise Men ask for help in finding the Messiah?","Herod","the Shepherds","Caesar"
            ,"Common people","1"},
            {"Where did Jesus' family leave him at the age of twelve?","Temple in Jerusalem","Red Sea",
                    "The tent maker's home","Synagogue","1"},
            {"What relation was John the Baptist to Jesus?","His cousin","His uncle","His father","His brother","1"},
            {"What did Judas Iscariot acquire to betray Jesus?","Thirty pieces of silver","Thirty pieces of gold",
                    "Thirty three pieces of silver","Ten pieces of gold","1"},
            {"What was Samson's secret to his strength?","His hair","His prayer life","His meditation",
                    "His spiritual songs","1"},
            {"How did Joseph's brothers get rid of him?","They sold him as a slave","They gave him to the priest",
                    "They drowned him","They stoned him","1"},
            {"Who was King David married to?","Bathsheba","Esther","Rebekah","Mary Madeline","1"},
            {"Who was Jacob's youngest son?","Benjamin","Isaac","Joseph","Lot","1"},
            {"Who was Abraham's father?","Terah","Lot","Jesse","Isaac","1"},
            {"Where was Abraham told to sacrifice Isaac?","Region of Moriah","the Mount of Olives","Mount Haggai",
                    "Bethlehem","1"},
            {"What city did Abraham beg God to spare?","Sodom","Galilee","Heron","Corinth","1"},
            {"How did King David eliminate Bathsheba's husband?","Had him killed in battled","He promoted him",
                    "He removed him from office","He had him thrown into the lion's den","1"},
            {"Which of the following biblical figures were tax collectors?","Matthew and Zacchaeus",
                    "James and John","Matthew and Zachariah"
                    ,"Mark and Zebulon","1"},
            {"Who wrote the Torah (first five books of the Bible)?","Moses","Abraham","Noah","Joseph","1"},
            {"How many books of the Bible were written by Jesus?","Zero","Four","Three","One","1"},
            {"How many book names in the New Testament have a '1st' or '2nd' in their title?","Five","Three","Four"
                    ,"Two","1"},
            {"Which book of the Bible never mentions God?","Book of Esther","Book of Job","Book of Malachi"
                    ,"Book of Amos","1"},
            {"How did the Holy Spirit appear when He came down on the apostles?","As flames","as a dove","As a cloud"
                    ,"As an angel","1"},
            {"Where was Saul/Paul when he first met Jesus?","The road to Damascus","The Temple","The Jordan River"
                    ,"The road to Jerusalem","1"},
            {"Why did Jezebel hate Elijah?","He wouldn't worship Baal","He wouldn't bow down to a statue of her",
                    "He divorced her","He gave her leprosy","1"},
            {"Who's giving did Jesus admire?","A poor widow","The Pharisees","Nicodemus","The disciples","1"},
            {"What did Daniel and his friends refuse to do?","Eat the king's food","Wear the king's robe"
            ,"Fight in the king's army","Interpret the king's dream","1"},
            {"To whom was Ruth loyal?","her mother-in-law","her mother","her family name","her king","1"},
            {"What was Jesus doing during the terrible storm at sea?","Sleeping","Preaching","Healing the sick"
                    ,"Feeding his disciples","1"},
            {"Who was King David's best friend?","Jonathon","Absalom","Solomon","Reuben","1"},
            {"Which of the following was the Mercy Seat was part of?","Ark of the Covenant","the Temple in Jerusalem"
            ,"Pharaoh's chariot","God's throne in Heaven","1"},
            {"What happened to Jarius' daughter before Jesus was able to get there?","She died","She became healthy"
            ,"She moved","She was healed him another","1"},
            {"When two women claimed a single child was their own, Solomon threatened to do which of the following?"
                    ,"Cut the child in half","Give it to the younger woman","Take it to the Temple"
                    ,"Adopt it as his own child","1"},
            {"Who was the last judge of Israel?","Samuel","Elijah","Moses","Judah","1"},
            {"When parents brought their children to Jesus, which of the following did Jesus say?","Bring them to me."
                    ,"Send them away.","Have them sit down.","Baptize them.","1"},
            {"How did Jesus heal a blind man?","He made mud with his spit.","He had him dunk himself in the Jordon River"
                    ,"He let him touch the hem of his robe","He spit on his eyes","1"},
            {"Who was known as the Weeping Prophet?","Jeremiah","Isaiah","Obadiah","Ezra","1"},
            {"After Zacharias saw an angel, he was unable to do which of the following?","Speak","See","Walk","Move","1"},
            {"When Adam and Eve sinned, God made them clothes from which of the following materials?","Animal Skins"
                    ,"Fig Leaves","Woven Fabric","He didn't make them any clothes","1"},
            {"Which animal spoke to Balaam?","A donkey","A dove","A lamb","A lion","1"},
            {"While Moses was getting the Ten Commandments from God, what were the people doing?",
                    "worshiping a golden calf","waiting in prayer","crossing the Red Sea","returning to Egypt","1"},
            {"When Jesus cast a group of demons out of a possessed man, what did they do?","Entered into a herd of pigs",
                    "Attacked Jesus","Returned to Hades"
                    ,"Returned to the man","1"},
            {"Jesus told his disciples to get a donkey and which of the following?","Its calf"
            ,"Its owner","Its saddle","Its halter","1"},
            {"Of the 10 lepers Jesus healed, how many said 'thank you'?","One","Three","Five"
            ,"Ten","1"},
            {"Through which of the following did God speak to Job?","A whirlwind","A donkey","A burning bush"
            ,"A scroll in the temple","1"},
            {"How many times did Naman have to dip himself in the Jordan to be healed?","Seven","Ten"
            ,"Three","Six","1"},
            {"According to the New Testament, how many times did Satan tempt Jesus?","Three","Seven"
            ,"Ten","Two","1"},
            {"What did Jesus ask the man at the Pool of Bethesda?","Do you want to be healed?"
                    ,"Do you want to be baptized?","Will you follow me?","Do you have faith?","1"},
            {"Who were Lazarus' sisters?","Mary and Martha","Mary and Elisabeth","Ruth and Esther"
            ,"Mary Madeline and Martha","1"},
            {"Why was Daniel thrown into the lion's den?","For praying","For misinterpreting a dream"
            ,"For disrespecting the king"
            ,"For refusing to worship a statue","1"},
            {"What did Samson use to kill one thousand of his enemies?","The jawbone of a donkey",
                    "A sword","A stone and a sling","A spear","1"},
            {"How did King Saul die?","He killed himself","David killed him","He was killed in battle"
            ,"Jonathon killed him","1"},
            {"Where was Rachel buried?","Bethlehem","Mount of Olives"
            ,"Jerusalem","Galilee","1"},
            {"Who rebuilt the walls of Jerusalem?","Nehemiah","Ezra","Haggai","Eliazar","1"},
            {"On what day of creation did God make birds?","The fifth","The sixth","The fourth"
                    ,"The third","1"},
            {"From where did Jesus preach the Parable of the Sower?","A boat","A mountain","the Synagogue"
                    ,"Galilee","1"},
            {"God used ravens to feed which prophet?","Elijah","Isaiah","Daniel"
                    ,"Malachi","1"},
            {"What did Stephen see when he was stoned for being a Christian?","Jesus standing in Heaven","Moses and Elijah"
                    ,"The future of the Church","The floodgates of Heaven open","1"},
            {"What did Paul speak about on Mars hill?","An unknown God","The God of Water","The God of Fire"
            ,"The God of Air","1"},
            {"To whom did God tell Jonah to preach?","Nineveh","Laodicea","Tarsus","Ephesus","1"},
            {"To whom did Jesus say John 3:16?","Nicodemus","Herod","Jarius","Peter","1"},
            {"Who was Jesus talking to when he said, 'Get behind me, Satan'?","Peter","The Pharisees"
                    ,"The disciples of John","Judas Iscariot","1"},
            {"Where did Jesus meet the Samaritan woman?","Jacob's well","The Mount of Olives","In Canaan"
                    ,"Beside the fig tree","1"},
            {"What did Jesus proclaim as the greatest commandment?","Love the Lord as your God"
            ,"Love your neighbor","Keep the Sabbath"
                    ,"Love your child","1"},
            {"From which Old Testament prophet did Jesus read the Temple?","Isaiah","Jerusalem","Nahum"
                    ,"Daniel","1"},
            {"Which disciple's brother took him to meet Jesus?","Peter","James and John","John"
                    ,"Matthew","1"},
            {"When Roman soldiers came to get Jesus, what did Peter do?","Cut off a man's ear","Killed Judas"
                    ,"Hid behind Jesus"
                    ,"Said he was Jesus","1"},
            {"Which of Jesus' disciples began by following John the Baptist?","Andrew","Peter","Nathaniel"
                    ,"Phillip","1"},
            {"Which book of the Bible records the first Passover?","Exodus","Genesis","Numbers"
                    ,"Leviticus","1"},
            {"Which of the following is NOT a Fruit of the Spirit?","Wisdom","Love you neighbor","Joy"
                    ,"Self-control","1"},
            {"Which of the following does God wants believers in Jesus to be?","Holy","Practical","Frugal"
                    ,"Prayerful","1"},
            {"What was Ruth's relation to King David?","His great-grandmother","His grandmother","His mother"
                    ,"His wife","1"},
            {"How many verses are there in Psalm 119?","176","200","93"
                    ,"118","1"},
            {"When Jesus got angry in the Temple, what did he take time to do?","To make a whip","To pray","To talk to the priests"
                    ,"To talk with his disciples","1"},
            {"Who ordered the census that sent Joseph and Mary to Bethlehem?","Caesar Augustus","Herod"
                    ,"Pontius Pilate","Nero","1"},
            {"Where will you find 'Love is patient, love is kind\u2026'","1 Corinthians 13","Psalm 119","Luke 2"
                    ,"Isaiah 40","1"},
            {"Where did Jesus turn water into wine?","A wedding","A dinner with Zacchaeus","The Synagogue"
                    ,"Samaria","1"},
            {"What did Mary use to anoint the feet of Jesus?","A perfume","Water","Her tears","Blood","1"},
            {"How many people does the Bible record that Jesus raised from the dead?","Three","Four","Twelve"
                    ,"Seven","1"},
            {"Out of what material did Jesus say he could make 'sons of Abraham'?","Stones","Gentiles","Fig Trees"
                    ,"Fish in the Sea","1"},
            {"Who added fifteen years to his life by praying?","Hezekiah","Moses","Micah","Haggai","1"},
            {"To who was Nahum a prophet?","Nineveh","Tarsus","Rome","Egypt","1"},
            {"Who thought Jesus was John the Baptist, reincarnated?","Herod","The Pharisees","The Sadducees"
                    ,"Peter","1"},
            {"How many wings does a Seraphim have?","Six","Twelve","Ten"
                    ,"Two","1"},
            {"Which New Testament book lists heroes of the Old Testament?","Hebrews","Galatians","Luke"
                    ,"Peter","1"},
            {"To whom is the book of James written?","The twelve scattered tribes of Israel","Believers"
                    ,"Other Disciples","The Jews in Jerusalem","1"},
            {"Which prophet made an axe head float?","Elisha","Elijah","Ezekiel"
                    ,"Nahum","1"},
            {"According to the Bible, what will happen if you resist the Devil?","He will flee from you"
                    ,"He will return stronger","God will always reward you","Demons will possess you","1"},
            {"What job did The Lost Son take?","Feeding hogs","As a carpenter","Herding sheep"
                    ,"As a merchant","1"},
            {"What idol fell on its face before the Ark of the Covenant?","Dagon","Anubis","Apophus"
                    ,"Baal","1"},
            {"How many verses are in 3 John?","299","420","652"
                    ,"1208","1"},
            {"In Ephesians, Paul called himself an ambassador in which of the following?","Chains","Heavenly Places","Earthly Form"
                    ,"Prison","1"},
            {"In Matthew 5:9, it is stated that peacemakers will be called which of the following?","Children of God","Disciples of Christ","Sons of the meek"
                    ,"Sons of the Desert","1"},
            {"Who went up on Mount Sinai with Moses to get the 10 Commandments?","Joshua","Marian","Jethro"
                    ,"Aaron","1"},
            {"What did Pilate find Jesus guilty of?","Nothing","Rebellion","Blasphemy"
                    ,"Lying","1"},
            {"In Psalm 23,with what does the Lord anoint the head of his followers?","Oil","Garland","Peace"
                    ,"Holiness","1"},
            {"What parable follows the Great Commandment in Luke?","The Good Samaritan","The Sower","The Prodigal Son"
                    ,"The Lost Coin","1"},
            {"Balak, the King of Moab, hired Balaam to do which of the following tasks?","Curse Israel","Help rebuild the walls"
                    ,"Harvest grain","Spy on Israel","1"},
            {"Which of Jesus' disciples is not mentioned in any Gospel?","Bartholomew","James","Phillip"
                    ,"Thomas","1"},
            {"Where did Jesus have the Lord's Supper with the disciples?","A stranger's guest room","Peter's house","His mother's house"
                    ,"Lazarus' house","1"},
            {"Who dozed off and fell out of the 2nd story window while Paul was preaching?","Eutychus","Peter","Apollos"
                    ,"Timothy","1"},
            {"According to James, why don't believers get everything they pray for?","They ask amiss","They are in sin","God only rewards perfection"
                    ,"God is angry","1"},
            {"How many Ananiases are in Acts?","Three","One","Two"
                    ,"Four","1"},
            {"Who was saved when the Walls of Jericho fell in the Old Testament?","Rahab","The children of Israel","Rachel"
                    ,"Reuben","1"},
            {"Where does God first speak to Samuel?","1 Samuel 3","1 Samuel 1","Judges 30"
                    ,"1 Samuel 9","1"},
            {"In the Parable of the Ten Virgins, how many were unprepared?","Five","None of them","All of them"
                    ,"Seven","1"},
            {"The Sermon on the Mount is recorded in which Gospel?","Matthew","Mark","Luke"
                    ,"John","1"},
            {"In which of the following books are Jesus' followers instructed to 'Love the Lord your God with all your heart'?","Deuteronomy and Matthew","Deuteronomy and John","Leviticus and Matthew","Leviticus and John","1"},
            {"Proverbs says that even a child is known by which of the following?","Their actions","Their name","Their heritage"
                    ,"Their faith","1"},
            {"What should we do in the name of the Lord Jesus?","Whatever we do","Worship and pray","feed the poor","receive Jesus","1"},
            {"How long was Jesus on Earth between Resurrection and Assention?","Forty days","Twelve Days","Seven Weeks","Three days","1"},
            {"Which of the following is discussed in Acts?","The early church and church leaders","The life of Christ","The future coming of Christ"
                    ,"The need for salvation","1"},
            {"In the Parable of the Inopportune Neighbor, what did the neighbor want?","Bread for a traveler","Help with finding a lost sheep","Bread for the return of his son","Someone to help him chase away a thief","1"},
            {"Which Old Testament prophet was bald?","Elisha","Elijah","Ezra"
                    ,"Micah","1"},
            {"What quality distinguishes Ehudin in the Bible?","He is left-handed","He is a slave traded","His is a eunuch","He is a soothsayer","1"},
            {"Who was Zipporah?","Moses' wife","The Pharaoh's daughter","The mother of James and John"
            ,"The woman caught in adultery","1"},
            {"How many Biblical books bear the name of a woman?","Two","Four","One"
                    ,"Five","1"},
            {"What is the name of Naomi's son that marries Ruth?","Mahlon","Chilion","John","Jacob","1"},
            {"How many books are in the New Testament?","27","39","20","42","1"},
            {"What is the name of Naomi's son that marries Ruth?","Mahlon","Chilion","John","Jacob","1"},
            {"How many books are in the New Testament?","27","39","20","42","1"}
    };
    /**
     * Row index equals the level number, and each row reads {level, size}. getQuestionsForLevel
     * indexes this array directly with its argument and reads only column 1, so the accepted
     * levels are 0 to 4; any other value throws ArrayIndexOutOfBoundsException before any
     * scanning. Only level 1 has a non-zero size here, so levels 0, 2, 3 and 4 return an empty
     * array: no row is stored and the padding loop's condition 0 < 0 is false at once. Column 0 is
     * not read by the shown code.
     */
    public int[][] levelSizes = {
            {0,0},
            {1,140},
            {2,0},
            {3,0},
            {4,0},
    };

    /**
     * The returned array always has length levelSizes[level][1], whatever the number of matches.
     * Its rows are the same String[] objects held in the static questions table, not copies, so
     * writing to an element of a returned row also changes the shared table and every later result
     * that contains that row. When padding runs, the same row object can appear at several indexes
     * of the result.
     */
    public String[][] getQuestionsForLevel(int level){
        // The level is turned into text because each row stores its level as a String; for
        // example, level 1 becomes "1", to be compared with column 5.
        String sLevel = Integer.toString(level);
        // The result is sized from levelSizes, so a negative configured size would throw
        // NegativeArraySizeException. Each slot starts as a fresh seven-element row of nulls, but
        // a slot that gets a match is replaced by a six-element row from questions. Only slots
        // left unfilled while no row has matched keep the seven-null shape.
        String[][] levelQuestions = new String[levelSizes[level][1]][7];
        // The bound is read from the static table at call time, so rows added to the table are
        // scanned without any other change here.
        int questionCount = questions.length;            // Get number of questions
        // Counts every matching row seen so far and, while it is below the configured size, is
        // also the next free index in levelQuestions.
        int matchCount = 0;
        // The scan runs in table order, so the picked rows keep their source order. When more rows
        // match than fit, the first ones in the table win. With a size of 3 and matches at indexes
        // 4, 9, 12 and 20, the result holds rows 4, 9 and 12.
        for(int j=0;j<questionCount;j++){
            // String.matches treats the stored tag as a regular expression that must match the
            // whole level string. A tag of "1" matches "1" but not "10", and a row whose column 5
            // is null would throw NullPointerException.
            if(sLevel.matches(questions[j][5]))
            {
                // Without this bound, a level with more tagged rows than its configured size would
                // write past the end of levelQuestions and throw ArrayIndexOutOfBoundsException.
                if(matchCount < levelSizes[level][1]){    // Check for size
                    // Stores a reference to the table's row, not a copy of its strings.
                    levelQuestions[matchCount] = questions[j];
                }
                // Every match is counted, including skipped ones, so after the scan matchCount can
                // exceed the set size; in that case the padding loop below does nothing.
                matchCount++;
            }
        }
        // z is the index of the row to repeat next. It starts at the first picked row and advances
        // by one for each padded slot.
        int z=0;
        // Runs only while fewer rows matched than the configured size. A worked case with size 5
        // and two matches: slot 2 gets row 0, slot 3 gets row 1, and slot 4 gets slot 2, which is
        // row 0 again. Because z always stays below matchCount, padding cycles through the matched
        // rows in order.
        while(matchCount < levelSizes[level][1]){          //    If not full, duplicate the questions
            // The source slot has always been filled, either by the scan or by an earlier padding
            // step, because z < matchCount on every pass. With no matches at all, z and matchCount
            // start equal, so slot 0 is assigned to itself and every padded slot ends up sharing
            // that one seven-null row.
            levelQuestions[matchCount] = levelQuestions[z];
            // Advancing the fill position is what lets the loop end once the array holds exactly
            // the configured number of rows.
            matchCount++;
            // z moves in step with matchCount, so the gap between them stays equal to the number
            // of original matches, and that gap sets the cycle length.
            z++;
        }
        // Neither the shared table nor levelSizes is changed here. All rows in the result are
        // either picked rows or padding that points to them, except in the no-match case described
        // above.
        return levelQuestions;
    }
}
