/*
 * Resource bundle that maps each of the 33 Ukrainian Cyrillic letters, in capital and small forms,
 * to a Latin spelling, with one key per letter and a static table behind getContents.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The Latin transliteration of the Ukrainian alphabet, one character per key.
 */
public class Ukranian extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   /**
    * Unlike the Russian table, Г maps to H and Ґ to G, and И gives Y while І gives I. И and Й both
    * give Y, so the mapping can't be reversed. Ь becomes an apostrophe, and Щ gives Shch, so
    * output can be longer than its input.
    */
   static final Object[][] contents = {
      { "А", "A" }, { "Б", "B" }, { "В", "V" }, { "Г", "H" }, { "Ґ", "G" }, { "Д", "D" },
      { "Е", "E" }, { "Є", "Ye" }, { "Ж", "Zh" }, { "З", "Z" }, { "И", "Y" }, { "І", "I" },
      { "Ї", "Yi" }, { "Й", "Y" }, { "К", "K" }, { "Л", "L" }, { "М", "M" }, { "Н", "N" },
      { "О", "O" }, { "П", "P" }, { "Р", "R" }, { "С", "S" }, { "Т", "T" }, { "У", "U" },
      { "Ф", "F" }, { "Х", "Kh" }, { "Ц", "Ts" }, { "Ч", "Ch" }, { "Ш", "Sh" }, { "Щ", "Shch" },
      { "Ь", "'" }, { "Ю", "Yu" }, { "Я", "Ya" }, { "а", "a" }, { "б", "b" }, { "в", "v" },
      { "г", "h" }, { "ґ", "g" }, { "д", "d" }, { "е", "e" }, { "є", "ye" }, { "ж", "zh" },
      { "з", "z" }, { "и", "y" }, { "і", "i" }, { "ї", "yi" }, { "й", "y" }, { "к", "k" },
      { "л", "l" }, { "м", "m" }, { "н", "n" }, { "о", "o" }, { "п", "p" }, { "р", "r" },
      { "с", "s" }, { "т", "t" }, { "у", "u" }, { "ф", "f" }, { "х", "kh" }, { "ц", "ts" },
      { "ч", "ch" }, { "ш", "sh" }, { "щ", "shch" }, { "ь", "'" }, { "ю", "yu" }, { "я", "ya" },
   };
}
