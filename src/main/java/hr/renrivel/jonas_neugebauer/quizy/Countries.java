/*
 * Holds a country name paired with a flag string, and builds the pool from which each flag
 * question is drawn. getCountryList creates a fresh list of 195 such pairs on every call.
 * getCountryQuiz shuffles that fresh list and copies four entries out of it. The flag string is
 * later looked up as the name of a drawable resource. The country name serves both as button text
 * and as the value compared to decide whether a guess is right. No state is shared between calls,
 * so an empty instance can serve only as a handle for the two list methods.
 */
package hr.renrivel.jonas_neugebauer.quizy;

import java.util.ArrayList;
import java.util.Collections;

public class Countries {

    /**
     * Display name, and the value the quiz compares for equality to judge an answer; nothing
     * assigns it outside the constructor.
     */
    private String Country;
    /**
     * Name of the drawable that shows this country's flag; it is resolved at run time, so a string
     * with no matching drawable is not caught when compiling.
     */
    private String Flag;

    /**
     * Leaves both fields null; the quiz fragment uses such an instance only to reach
     * getCountryQuiz, and its getters would return null.
     */
    public Countries() {
    }

    /**
     * Stores the name and flag string as given, with no check for null or empty values.
     */
    public Countries(String country, String flag) {
        Country = country;
        Flag = flag;
    }

    /**
     * Returns the name exactly as stored; the quiz uses it both as button text and for the
     * equality test against the answer.
     */
    public String getCountry() {
        return this.Country;
    }

    /**
     * Returns the flag string, which the quiz passes to a resource lookup of type drawable.
     */
    public String getFlag() {
        return this.Flag;
    }

    /**
     * Builds a new list on each call, so a caller may shuffle or edit the result without affecting
     * any other caller's copy. Names must stay unique: the quiz counts a button as right when its
     * text equals the answer, so two entries with one name could give two right answers in one
     * question. The list must keep at least five entries, because getCountryQuiz reads positions 1
     * to 4. The order of entries has no effect on play, since the list is shuffled before use.
     */
    ArrayList<Countries> getCountryList() {
        ArrayList<Countries> CountriesL = new ArrayList<>();
        // Each flag string below is the lookup name of a drawable, so renaming a drawable means
        // editing its entry here too.
        CountriesL.add(new Countries("Andorra", "ad"));
        CountriesL.add(new Countries("United Arab Emirates","ae"));
        CountriesL.add(new Countries("Afghanistan","af"));
        CountriesL.add(new Countries("Antigua and Barbuda","ag"));
        CountriesL.add(new Countries("Albania","al"));
        CountriesL.add(new Countries("Armenia","am"));
        CountriesL.add(new Countries("Angola","ao"));
        CountriesL.add(new Countries("Argentina","ar"));
        CountriesL.add(new Countries("Austria","at"));
        CountriesL.add(new Countries("Australia","au"));
        CountriesL.add(new Countries("Azerbaijan","az"));
        CountriesL.add(new Countries("Bosnia and Herzegovina","ba"));
        CountriesL.add(new Countries("Barbados","bb"));
        CountriesL.add(new Countries("Bangladesh","bd"));
        CountriesL.add(new Countries("Belgium","be"));
        CountriesL.add(new Countries("Burkina Faso","bf"));
        CountriesL.add(new Countries("Bulgaria","bg"));
        CountriesL.add(new Countries("Bahrain","bh"));
        CountriesL.add(new Countries("Burundi","bi"));
        CountriesL.add(new Countries("Benin","bj"));
        CountriesL.add(new Countries("Brunei Darussalam","bn"));
        CountriesL.add(new Countries("Bolivia","bo"));
        CountriesL.add(new Countries("Brazil","br"));
        CountriesL.add(new Countries("Bahamas","bs"));
        CountriesL.add(new Countries("Bhutan","bt"));
        CountriesL.add(new Countries("Botswana","bw"));
        CountriesL.add(new Countries("Belarus","by"));
        CountriesL.add(new Countries("Belize","bz"));
        CountriesL.add(new Countries("Canada","ca"));
        CountriesL.add(new Countries("Democratic Republic Congo","cd"));
        CountriesL.add(new Countries("Central African Republic","cf"));
        CountriesL.add(new Countries("Republic of Congo","cg"));
        CountriesL.add(new Countries("Switzerland","ch"));
        // The Unicode escape keeps the accented letter intact whatever encoding the source file is
        // read with.
        CountriesL.add(new Countries("C\u00f4te d'Ivoire","ci"));
        CountriesL.add(new Countries("Chile","cl"));
        CountriesL.add(new Countries("Cameroon","cm"));
        CountriesL.add(new Countries("China","cn"));
        CountriesL.add(new Countries("Colombia","co"));
        CountriesL.add(new Countries("Costa Rica","cr"));
        CountriesL.add(new Countries("Cuba","cu"));
        CountriesL.add(new Countries("Cabo Verde","cv"));
        CountriesL.add(new Countries("Cyprus","cy"));
        CountriesL.add(new Countries("Czech Republic","cz"));
        CountriesL.add(new Countries("Germany","de"));
        CountriesL.add(new Countries("Djibouti","dj"));
        CountriesL.add(new Countries("Denmark","dk"));
        CountriesL.add(new Countries("Dominica","dm"));
        CountriesL.add(new Countries("Dominican Republic","docountry"));
        CountriesL.add(new Countries("Algeria","dz"));
        CountriesL.add(new Countries("Ecuador","ec"));
        CountriesL.add(new Countries("Estonia","ee"));
        CountriesL.add(new Countries("Egypt","eg"));
        CountriesL.add(new Countries("Western Sahara","eh"));
        CountriesL.add(new Countries("Eritrea","er"));
        CountriesL.add(new Countries("Spain","es"));
        CountriesL.add(new Countries("Ethiopia","et"));
        CountriesL.add(new Countries("Finland","fi"));
        CountriesL.add(new Countries("Fiji","fj"));
        CountriesL.add(new Countries("Micronesia","fm"));
        CountriesL.add(new Countries("France","fr"));
        CountriesL.add(new Countries("Gabon","ga"));
        CountriesL.add(new Countries("United Kingdom","gb"));
        CountriesL.add(new Countries("Grenada","gd"));
        CountriesL.add(new Countries("Georgia","ge"));
        CountriesL.add(new Countries("Ghana","gh"));
        CountriesL.add(new Countries("Gambia","gm"));
        CountriesL.add(new Countries("Guinea","gn"));
        CountriesL.add(new Countries("Equatorial Guinea","gq"));
        CountriesL.add(new Countries("Greece","gr"));
        CountriesL.add(new Countries("Guatemala","gt"));
        CountriesL.add(new Countries("Guinea-Bissau","gw"));
        CountriesL.add(new Countries("Guyana","gy"));
        CountriesL.add(new Countries("Honduras","hn"));
        CountriesL.add(new Countries("Croatia","hr"));
        CountriesL.add(new Countries("Haiti","ht"));
        CountriesL.add(new Countries("Hungary","hu"));
        CountriesL.add(new Countries("Indonesia","id"));
        CountriesL.add(new Countries("Ireland","ie"));
        CountriesL.add(new Countries("Israel","il"));
        CountriesL.add(new Countries("India","in"));
        CountriesL.add(new Countries("Iraq","iq"));
        CountriesL.add(new Countries("Iran","ir"));
        CountriesL.add(new Countries("Iceland","is"));
        CountriesL.add(new Countries("Italy","it"));
        CountriesL.add(new Countries("Jamaica","jm"));
        CountriesL.add(new Countries("Jordan","jo"));
        CountriesL.add(new Countries("Japan","jp"));
        CountriesL.add(new Countries("Kenya","ke"));
        CountriesL.add(new Countries("Kyrgyzstan","kg"));
        CountriesL.add(new Countries("Cambodia","kh"));
        CountriesL.add(new Countries("Kiribati","ki"));
        CountriesL.add(new Countries("Comoros","km"));
        CountriesL.add(new Countries("Saint Kitts and Nevis","kn"));
        CountriesL.add(new Countries("North Korea","kp"));
        CountriesL.add(new Countries("South korea","kr"));
        CountriesL.add(new Countries("Kosovo","ks"));
        CountriesL.add(new Countries("Kuwait","kw"));
        CountriesL.add(new Countries("Kazakhstan","kz"));
        CountriesL.add(new Countries("Lao","la"));
        CountriesL.add(new Countries("Lebanon","lb"));
        CountriesL.add(new Countries("Saint Lucia","lc"));
        CountriesL.add(new Countries("Liechtenstein","li"));
        CountriesL.add(new Countries("Sri Lanka","lk"));
        CountriesL.add(new Countries("Liberia","lr"));
        CountriesL.add(new Countries("Lesotho","ls"));
        CountriesL.add(new Countries("Lithuania","lt"));
        CountriesL.add(new Countries("Luxembourg","lu"));
        CountriesL.add(new Countries("Latvia","lv"));
        CountriesL.add(new Countries("Libya","ly"));
        CountriesL.add(new Countries("Morocco","ma"));
        CountriesL.add(new Countries("Monaco","mc"));
        CountriesL.add(new Countries("Moldova","md"));
        CountriesL.add(new Countries("Montenegro","me"));
        CountriesL.add(new Countries("Madagascar","mg"));
        CountriesL.add(new Countries("Marshall Islands","mh"));
        CountriesL.add(new Countries("Macedonia","mk"));
        CountriesL.add(new Countries("Mali","ml"));
        CountriesL.add(new Countries("Myanmar","mm"));
        CountriesL.add(new Countries("Mongolia","mn"));
        CountriesL.add(new Countries("Mauritania","mr"));
        CountriesL.add(new Countries("Malta","mt"));
        CountriesL.add(new Countries("Mauritius","mu"));
        CountriesL.add(new Countries("Maldives","mv"));
        CountriesL.add(new Countries("Malawi","mw"));
        CountriesL.add(new Countries("Malaysia","my"));
        CountriesL.add(new Countries("Mozambique","mz"));
        CountriesL.add(new Countries("Namibia","na"));
        CountriesL.add(new Countries("Niger","ne"));
        CountriesL.add(new Countries("Nigeria","ng"));
        CountriesL.add(new Countries("Nicaragua","ni"));
        CountriesL.add(new Countries("Netherlands","nl"));
        CountriesL.add(new Countries("Norway","no"));
        CountriesL.add(new Countries("Nepal","np"));
        CountriesL.add(new Countries("Nauru","nr"));
        CountriesL.add(new Countries("New Zealand","nz"));
        CountriesL.add(new Countries("Oman","om"));
        CountriesL.add(new Countries("Panama","pa"));
        CountriesL.add(new Countries("Peru","pe"));
        CountriesL.add(new Countries("Papua New Guinea","pg"));
        CountriesL.add(new Countries("Philippines","ph"));
        CountriesL.add(new Countries("Pakistan","pk"));
        CountriesL.add(new Countries("Poland","pl"));
        CountriesL.add(new Countries("Portugal","pt"));
        CountriesL.add(new Countries("Palau","pw"));
        CountriesL.add(new Countries("Paraguay","py"));
        CountriesL.add(new Countries("Qatar","qa"));
        CountriesL.add(new Countries("Romania","ro"));
        CountriesL.add(new Countries("Serbia","rs"));
        CountriesL.add(new Countries("Russia","ru"));
        CountriesL.add(new Countries("Rwanda","rw"));
        CountriesL.add(new Countries("Saudi Arabia","sa"));
        CountriesL.add(new Countries("Solomon Islands","sb"));
        CountriesL.add(new Countries("Seychelles","sc"));
        CountriesL.add(new Countries("Sudan","sd"));
        CountriesL.add(new Countries("Sweden","se"));
        CountriesL.add(new Countries("Singapore","sg"));
        CountriesL.add(new Countries("Slovenia","si"));
        CountriesL.add(new Countries("Slovakia","sk"));
        CountriesL.add(new Countries("Sierra Leone","sl"));
        CountriesL.add(new Countries("San Marino","sm"));
        CountriesL.add(new Countries("Senegal","sn"));
        CountriesL.add(new Countries("Somalia","so"));
        CountriesL.add(new Countries("Suriname","sr"));
        CountriesL.add(new Countries("Sao Tome and Principe","st"));
        CountriesL.add(new Countries("El Salvador","sv"));
        CountriesL.add(new Countries("Syria","sy"));
        CountriesL.add(new Countries("Eswatini","sz"));
        CountriesL.add(new Countries("Chad","td"));
        CountriesL.add(new Countries("Togo","tg"));
        CountriesL.add(new Countries("Thailand","th"));
        CountriesL.add(new Countries("Tajikistan","tj"));
        CountriesL.add(new Countries("Timor-Leste","tl"));
        CountriesL.add(new Countries("Turkmenistan","tm"));
        CountriesL.add(new Countries("Tunisia","tn"));
        CountriesL.add(new Countries("Tonga","to"));
        CountriesL.add(new Countries("Turkey","tr"));
        CountriesL.add(new Countries("Trinidad and Tobago","tt"));
        CountriesL.add(new Countries("Tuvalu","tv"));
        CountriesL.add(new Countries("Taiwan","tw"));
        CountriesL.add(new Countries("Tanzania","tz"));
        CountriesL.add(new Countries("Ukraine","ua"));
        CountriesL.add(new Countries("Uganda","ug"));
        CountriesL.add(new Countries("United States","us"));
        CountriesL.add(new Countries("Uruguay","uy"));
        CountriesL.add(new Countries("Uzbekistan","uz"));
        CountriesL.add(new Countries("Holy See","va"));
        CountriesL.add(new Countries("Saint Vincent","vc"));
        CountriesL.add(new Countries("Venezuela","ve"));
        CountriesL.add(new Countries("Viet Nam","vn"));
        CountriesL.add(new Countries("Vanuatu","vu"));
        CountriesL.add(new Countries("Samoa","ws"));
        CountriesL.add(new Countries("Yemen","ye"));
        CountriesL.add(new Countries("South Africa","za"));
        CountriesL.add(new Countries("Zambia","zm"));
        CountriesL.add(new Countries("Zimbabwe","zw"));
        return CountriesL;
    }

    /**
     * Returns four distinct entries in random order for one question. The fragment takes element 0
     * of the result as the correct answer and the other three as wrong choices, then reshuffles
     * the four for display.
     */
    ArrayList<Countries> getCountryQuiz() {
        // Each call builds the full list again, so drawing many questions never exhausts the pool,
        // and one country can come up in successive questions.
        ArrayList<Countries> CountryPitanje = getCountryList();
        ArrayList<Countries> pitanje= new ArrayList<>();
        // Shuffling this fresh copy leaves no lasting change, and any of the 195 entries can land
        // at any position.
        Collections.shuffle(CountryPitanje);
        // Positions 1 to 4 are taken and position 0 is passed over. After a shuffle every entry is
        // equally likely at each position, so the pick is still uniform. Example: a shuffled list
        // starting Chile, Peru, Japan, Togo, Mali returns Peru, Japan, Togo, Mali, and Peru
        // becomes the answer.
        pitanje.add(CountryPitanje.get(1));
        pitanje.add(CountryPitanje.get(2));
        pitanje.add(CountryPitanje.get(3));
        pitanje.add(CountryPitanje.get(4));
        return pitanje;
    }
}
