/**
 * Holds the application's user-facing text as string arrays, one array per label or passage, each
 * with one entry per language. A single language index picks the entry, and languageNames fixes
 * the order: 0 English, 1 French, 2 German, 3 Italian, 4 Polish, 5 Portuguese, 6 Russian, 7
 * Spanish. The two-dimensional tables optionLabels, dayNames and monthNames group existing rows,
 * so a caller chooses a row by a second index and then the language; for example, dayNames[1][2]
 * gives the German Monday abbreviation "Mon". As interface fields, all the arrays are implicitly
 * public, static and final, but final fixes only the reference, so an element assigned by any code
 * is seen by every reader. Adding a language means appending one entry, in the same position, to
 * every array here.
 */
public interface UiStrings {

	// Language names
	final static String[] languageNames = { "English", "Français", "Deutsch",
			"Italiano",
			"Polski", "Português", "Русский", "Español" };

	/**
	 * Heading for the language choice. Its text matches labelLanguageMenu entry for entry, but the
	 * two are separate array objects, so assigning an element of one does not change the other.
	 */
	final static String[] labelLanguage = { "Language", "Langue", "Sprache",
			"Lingua",
			"Język", "Idioma", "Яэык", "Lenguaje" };
	
	/**
	 * Looked up as labelDisplay[languageIndex], like every table here. Index 7 returns a phrase of
	 * several words rather than one, so layout code cannot assume single-word labels.
	 */
	final static String[] labelDisplay = { "Display", "Afficher", "Anzeige",
			"Schermo",
			"Wyświetlacz", "Exibir", "Показать", "Mostrar en pantalla" };
	/**
	 * Compare with labelSetTextAlt, which holds different wording at indexes 2, 3, 6 and 7 (German
	 * wording, Italian and Russian capitalisation, Spanish verb form). Code that matches or
	 * compares label text must use the same one of the two arrays.
	 */
	final static String[] labelSetText = { "Set Text", "Définir le texte",
			"Texteinstellung", "Imposta Testo",
			"Ustaw tekst", "Crie seu Texto", "Задать текст",
			"Determinar texto" };
	/**
	 * Identical to labelSettingsAlt except at index 7, where this array holds "Configuración" and
	 * the other holds "Parámetros". A Spanish screen therefore shows a different word depending on
	 * which array the caller reads.
	 */
	final static String[] labelSettings = { "Settings", "Paramètres",
			"Einstellungen", "Impostazioni",
			"Ustawienia", "Configurações", "Настройки",
			"Configuración" };	
	/**
	 * Indexes 0 and 1 hold the same word, so comparing the returned text cannot tell whether
	 * English or French was selected.
	 */
	final static String[] labelInstructions = { "Instructions", "Instructions",
			"Anleitung", "Istruzioni",
			"Instrukcje", "Instruções", "Инструкции", "Instrucciones" };	
	/**
	 * Read by the same language index as the other menu labels; labelAbout[4], for example, yields
	 * "Informacja".
	 */
	final static String[] labelAbout = { "About", "Avertissement",
			"Über uns", "Info", "Informacja",
			"Sobre", "О программе", "Acerca de" };
	/**
	 * One word per language. labelExit[7], for example, yields "Salida".
	 */
	final static String[] labelExit = { "Exit", "Fin", "Beenden", "Esci", "Zamknij",
			"Sair", "Выход", "Salida" };
	/**
	 * Label per language. The Russian entry at index 6 starts with a lower-case letter, unlike
	 * most other labels, and is shown as it stands.
	 */
	final static String[] labelMoreGames = { "More Games", "Plus de Jeux",
			"Weitere Spiele", "Altri Giochi",
			"Więcej Gier", "Mais Jogos", "еще игр", "Más Juegos" };
	/**
	 * Row 0 of optionLabels, so it must stay first in that table for optionLabels[0][lang] to name
	 * the language option. Brackets placed after the field name declare the same String[] type as
	 * the other fields.
	 */
	final static String labelLanguageMenu[] = { "Language", "Langue", "Sprache",
			"Lingua",
			"Język", "Idioma", "Яэык", "Lenguaje" };

	/**
	 * Row 1 of optionLabels, so optionLabels[1][lang] and labelSpeed[lang] return the same string.
	 */
	final static String[] labelSpeed = { "Speed", "Vitesse", "Geschwindigkeit",
			"Velocità",
			"Prędkość", "Velocidade", "Скорость", "Velocidad" };
	/**
	 * Row 2 of optionLabels. The French entry uses two words where the other languages use one.
	 */
	final static String[] labelBlinking = { "Blinking", "Effet clignotant",
			"Blinken", "Intermittenza",
			"Miganie", "Piscar", "Мигание", "Parpadeo" };
	/**
	 * Row 3 of optionLabels. Tracing optionLabels[3][1] gives this array's index 1, "Couleur".
	 */
	final static String[] labelColour = { "Colour", "Couleur", "Farbe",
			"Colore",
			"Kolor", "Cor", "Цвет", "Color" };
	/**
	 * Row 4 of optionLabels, the row read for the border option.
	 */
	final static String[] labelBorder = { "Border", "Bordure", "Rahmen",
			"Margine",
			"Ramka", "Borda", "Рамка", "Borde" };
	/**
	 * Row 5 of optionLabels and its last row. Indexes 3, 5 and 7 all hold "Forma", so getting the
	 * same text for two different languages does not mean the wrong index was used.
	 */
	final static String[] labelShape = { "Shape", "Forme", "Form", "Forma",
			"Kształt", "Forma", "Форма", "Forma" };

	/**
	 * Groups the six option labels in menu order, so optionLabels[option][language] selects one
	 * string; option 0 is the language menu and option 5 is the shape. The rows are the same array
	 * objects as the named fields, not copies, so both names see any element change. Reordering
	 * this list changes which label each option index shows, and an option index outside 0 to 5
	 * throws ArrayIndexOutOfBoundsException.
	 */
	final static String optionLabels[][] = { labelLanguageMenu, labelSpeed,
			labelBlinking, labelColour, labelBorder, labelShape };

	// General
	
	final static String[] labelBack = { "Back", "Retour", "Zurück",
			"Indietro",
			"Cofnij", "Voltar", "Назад", "Volver" };
	/**
	 * Holds the same text at all eight indexes, so the OK label is read with the language index
	 * like any other label, with no special case for languages that share it.
	 */
	final static String[] labelOk = { "OK", "OK", "OK", "OK",
			"OK", "OK", "OK", "OK" };
	/**
	 * Cancel label per language. Indexes 5 and 7 hold the same word.
	 */
	final static String[] labelCancel = { "Cancel", "Annuler", "Ende",
			"Cancella",
			"Skasuj", "Cancelar", "Отмена", "Cancelar" };
	/**
	 * Label per language for the text-editing entry, indexed the same way as labelSetText.
	 */
	final static String[] labelEditText = { "Edit Text",
			"Modifier le texte", "Text ändern", "Modifica il testo",
			"Edytuj tekst", "Editar Texto", "Правка текста", "Editar texto" };

	final static String[] descriptionMain = {
			"The Mobile Flicker Ticker turns your mobile phone into an incredible scrolling ticker and lets you stand out in the crowd! Display your feelings, thoughts and opinions with colours, cool shapes and funky borders. Bring your mobile phone to life and get noticed with the Mobile Flicker Ticker.", //English
			"Sortez du lot\u00A0! Mobile Flicker Ticker transforme votre téléphone portable en le faisant palpiter au gré de vos émotions et de vos pensées. Affichez votre état d’esprit en couleur avec des formes cool et des bordures funky. Mettez de la vie dans votre téléphone et ne passez pas inaperçu avec Mobile Flicker Ticker.", //French
			"Der Mobile Flicker Ticker verwandelt dein Handy in einen unglaublichen scrollenden Ticker und hebt dich aus der Masse heraus! Zeige deine Gefühle, Gedanken und Meinungen mit Farben, coolen Formen und glitzernden Umrahmungen. Erwecke dein Handy zum Leben und mache dich mit dem Mobile Flicker Ticker bemerkbar.", //German
			"Il Mobile Flicker Ticker trasforma il tuo cellulare in un incredibile schermo con testo a scorrimento per farti distinguere tra la folla! Visualizza sensazioni,  pensieri e idee con colori, forme divertenti e margini originali. Vivacizza il tuo cellulare e fatti notare con il Mobile Flicker Ticker.", //Italian
			"Mobile Flicker Ticker zamienia twoją komórkę w fantastyczny przesuwajcy się ticker, który pozwoli ci odróżniać się w tłumie! Możesz wyświetlać swoje uczucia, myśli i opinie za pomocą kolorów, śmiesznych obrazków i fajnych ramek. Z Mobile Flicker Ticker ożywisz swoją komórkę i zwrócisz na siebie uwagę.", //Polish
			"O Mobile Flicker Ticker transforma seu telefone celular em um scrolling ticker e permite que você se destaque na multidão! Exponha seus sentimento, pensamentos e opiniões com cores, formas legais e bordas iradas. Dê vida ao seu celular e se sobressaia com o Mobile Flicker Ticker.", //Portuguese
			"Mobile Flicker Ticker превраЩает Ваш Мобильный в настоящий тикер с бегущей строкой,какого нет у других! Выражайте свои чувства, мысли и мнения с помощью цветов, особых форм и забавных рамок. Оживите свой мобильный и выд4елитесь из толпы со своим Mobile Flicker Ticker", //Russian
			"¡El Mobile Flicker Ticker convierte a su teléfono móvil en un 'ticker' o pantalla con cinta de información de desplazamiento increíble y le permite destacarse entre la muchedumbre! Muestre sus sentimientos, pensamientos y opiniones con colores, formas modernas y bordes simpáticos. Inyéctele vida a su teléfono móvil y hágase notar con el Mobile Flicker Ticker.",//Spanish
			};	
	/**
	 * Alternative wording for the set-text label. It agrees with labelSetText at indexes 0, 1, 4
	 * and 5 and differs at the rest.
	 */
	final static String[] labelSetTextAlt = { "Set Text", "Définir le texte",
			"Text eingeben", "Imposta testo",
			"Ustaw tekst", "Crie seu Texto", "Задать Текст", "Determine el texto" };
	
	final static String[] helpText = {
			"Mobile Flicker Ticker allows you to set up to five different ticker messages, each ticker message can have up to 200 characters! Displaying your ticker message is simple, just use the check boxes to select the ticker message you want, you can also select to display the current time and date. To edit the ticker message click on the text and away you go. Use the editor to make changes and switch between different character sets, upper case and lower case.", //English
			"Mobile Flicker Ticker vous permet de définir jusqu’à cinq messages défilants différents de  200 caractères\u00A0chacun ! Pour afficher votre message défilant c’est très simple, il suffit de cocher le message de votre choix. Vous pouvez aussi afficher la date et l’heure. Pour modifier le message défilant cliquez sur le texte, c’est tout. Utilisez l’éditeur pour faire les modifications et changer les jeux de caractères ou passer en majuscules ou en minuscules.", //French
			"Der Mobile Flicker Ticker erlaubt es dir, bis zu fünf unterschiedliche Ticker-Mitteilungen anzuzeigen. Jede kann bis zu 200 Zeichen haben! Das Anzeigen deiner Ticker-Mitteilung ist einfach. Klicke auf das jeweilige Kästchen, um die gewünschte Mitteilung auszuwählen. Du kannst aber auch wählen, dass Uhrzeit und Datum angezeigt werden. Um die Ticker-Mitteilung zu ändern, klicke auf den Text und los geht's. Nutze den Editor, um die Änderungen einzugeben und zwischen verschiedenen Zeichensätzen sowie Groß- und Kleinschreibung zu wechseln.",//German
			"Mobile Flicker Ticker ti consente di impostare fino a cinque diversi messaggi a scorrimento, ogni messaggio può contenere fino a 200 caratteri! Visualizzare il tuo messaggio a scorrimento è semplice: basta selezionare le caselle per scegliere il messaggio a scorrimento desiderato, inoltre è possibile visualizzare data e ora. Per modificare il messaggio a scorrimento basta cliccare sul testo. Usa l'editor per fare dei cambiamenti e spostarti tra diversi tipi di caratteri, maiuscolo e minuscolo.", //Italian
			"Mobile Flicker Ticker pozwoli ci ustawić do pięciu różnych ticker wiadomości, z których każda może zawierać do 200 liter. Wyświetlanie twoich ticker wiadomości jest łatwe, po prostu użyj pola selekcji aby wybrać wiadomość, którą chcesz wyświetlić. Możesz również wybrać czy chcesz wyświetlić bieżący czas i datę. Aby edytować ticker wiadomość, po prostu kliknij na tekst. Użyj Edytora aby dokonać zmian i przejść z jednego zestawu liter do innego, z małych liter na duże.", //Polish
			"O Mobile Flicker Ticker permite que você crie até cinco mensagens ticker, cada mensagem ticker pode ter até 200 caractéres! Exibir sua mensagem ticker é simples, basta utilizar a função marcar para selecionar a mensagem ticker que você quer. Você também pode selecionar a exibição da data e da hora atual. Para editar a mensagem ticker clique no texto e pronto. Utilize o editor para fazer as alterações e troque letras maiúsculas e minúsculas. ", //Portuguese
			"Mobile Flicker Ticker позволяет установить до пяти сообщении тиккера, каждое до 200, символов длиной! Любое сообщение тиккера можно логко  показать для, этого надо поставить галочку  у  нужного сообщение при этом можно также выбрарь показ времени и даты, Чтобы изменить сообщение тиккера, щелкните по  тексту, и  все  готово.  Вносите изменеия с помощью редактора выбирая язык символы ввода и  регистр",//Russian
			"¡Mobile Flicker Ticker le permite determinar hasta cinco distintos textos de mensajes tipo cinta de información, cada mensaje 'ticker' puede tener hasta 200 caracteres! Mostrar su mensaje tipo cinta de información en pantalla es fácil, use los casilleros que se tildan para seleccionar el mensaje tipo cinta de información que desee, también puede realizar una selección para que muestre en pantalla la hora y la fecha. Para editar el mensaje tipo cinta de información haga clic en el texto y ya está. Use el editor para hacer cambios y variar de tipos de caracteres, mayúsculas y minúsculas"//Spanish
			};
	
	/**
	 * Alternative settings label. Only index 7 differs from labelSettings.
	 */
	final static String[] labelSettingsAlt = { "Settings", "Paramètres",
			"Einstellungen", "Impostazioni",
			"Ustawienia", "Configurações", "Настройки", "Parámetros" };
	/**
	 * Second descriptive paragraph, one entry per language; the comma after the last entry adds no
	 * element. Entry lengths vary widely between languages, so a screen sized for the English text
	 * may not hold the others without scrolling or wrapping.
	 */
	final static String[] descriptionFeatures = {
			"Mobile Flicker Ticker gives you the unique ability to customise your ticker messages in a variety of exciting ways, including altering both the text behaviour and appearance. The text itself can be set to scroll at different speeds and can also be set to blink on and off as it scrolls. The ticker message lights can also be changed by setting the colour and shape. To really make your messages stand out and have impact, you can select from several artistic borders, or you may choose to have no border at all.", //English
			"Mobile Flicker Ticker vous permet de personnaliser vos messages de mille façons, en modifiant à la fois le comportement du texte et son apparence. Le texte peut défiler à différentes vitesses et même clignoter tout en défilant. Vous pouvez changer la couleur et la forme des petites lumières. Pour que votre message se remarque et pour qu’il fasse de l’effet vous pouvez l’entourer d’une bordure artistique au choix ou vous pouvez décider de le laisser sans aucune bordure.", //French
			"Der Mobile Flicker Ticker gibt dir die einzigartige Möglichkeit, deine Ticker-Mitteilungen individuell in vielerlei Weisen anzupassen, wobei du sowohl das Textverhalten als auch das Erscheinungsbild ändern kannst. Der Text selbst kann auf verschiedene Abroll-Geschwindigkeiten eingestellt werden, und man kann ihn auch blinken lassen, während er abrollt. Die Lichter der Ticker-Mitteilung können auch durch Einstellung von Farbe und Form geändert werden. Um deine Mitteilungen wirklich herauszuheben und ihnen Nachdruck zu verleihen, kannst du unter verschiedenen kunstvollen Einrahmungen wählen, oder du kannst sie ganz ohne Rahmen anzeigen lassen.",//German
			"Mobile Flicker Ticker ti offre la possibilità unica di personalizzare i tuoi messaggi a scorrimento in una varietà di modi interessanti, compresa l'alterazione di comportamento e aspetto del testo. Si può anche impostare il testo stesso per farlo scorrere a diverse velocità o per farlo lampeggiare mentre scorre. Si possono cambiare le luci del messaggio a scorrimento impostandone colore e forma. Per fare in modo che i tuoi messaggi risaltino e facciano effetto, è possibile selezionare diversi margini artistici, oppure decidere di non sceglierne nessuno.", //Italian
			"Jedynie Mobile Flicker Ticker pozwala ci personalizować wiadomości ticker na wiele różnych ekscytujących sposobów, łącznie ze zmianą  zachowania jak i wyglądu tekstu. Sam tekst można ustawić tak aby się przesuwał z różną prędkością a także aby migał jak się przesuwa. Podświetlanie wiadomości ticker również można zmieniać ustawiając różne kolory i kształty. Aby twoje wiadomości naprawdę się wyróżniały i robiły wrażenie, możesz wybrać spośród wielu artystycznych ramek albo możesz zdecydować nie mieć żadnej.", //Polish
			"O Mobile Flicker Ticker lhe dá a habilidade única de personalizar suas mensagens ticker de diversas formas diferentes, incluindo alterar a aparência e o formato do texto. O texto em si pode ser ajustado para rolar em velocidades diferentes e também pode ficar piscando enquanto rola. As luzes da mensagem ticker também podem ser alteradas com um ajuste de cores e formas. Para fazer com que sua mensagem realmente se destaque e impressione, você pode selecionar várias bordas artísticas, ou você pode não utilizar borda alguma.", //Portuguese
			"Mobile Flicker Ticker предоставляет  уникальную возможность оформлять ВаШи сообЩения тиккера множеством замечательных способов, в том чиспе текстом с различными эффектами и стилями Можно установить разные при пер, емотке. Огни сообщения тиккера можно, выбрать одну из нескольких художест, венных рамок, или вообще отказаться от рам\u0453aи", //Russian
			"El Mobile Flicker Ticker le brinda la singular posibilidad de adaptar sus mensajes del tipo cinta de información de muchas maneras interesantes, incluso alterando el comportamiento y la apariencia del texto. El texto mismo puede predeterminarse para que se desplace a distintas velocidades y también puede predeterminarse para que parpadee mientras se desplaza. También pueden cambiarse las luces del mensaje 'ticker' determinando el color y la forma. Para que sus mensajes se destaquen y tengan impacto, puede seleccionar distintos bordes artísticos o puede elegir no colocarles borde alguno.",//Spanish
			};

	// Credits
	final static String[] labelDisclaimer = { "Disclaimer:",
			"Avertissement\u00A0:", "Impressum:", "Esclusione della responsabilità:",
			"Zwolnienie od odpowiedzialności:",
			"Ressalva:", "Ограничение ответственности:",
			"Renuncia de responsabilidades:" };
	/**
	 * Developer credit line without a title prefix. creditsFullLine holds nearly the same text
	 * with a title in front, so a wording change usually has to be made in both arrays at the same
	 * index.
	 */
	final static String[] creditsDeveloper = {
			"Developed by Bellhop Games a division of Brightwave Ltd.", //English
			"Développé par Bellhop Games, division de Brightwave Ltd.", //French
			"Entwickelt von Bellhop Games, einem Unternehmen der Brightwave Ltd.:", //German
			"Sviluppato da Bellhop Games, una divisione di Brightwave Ltd.", //Italian
			"Program opracowany przez Bellhop Games, oddział Brightwave Ltd.", //Polish
			"Desenvolvido por Bellhop Games, uma divisão da Brightwave Ltd.", //Portuguese
			"Разработчик: Bellhop Games, подразделение Brightwave Ltd.", //Russian
			"Desarrollado por Bellhop Games, una división de Brightwave Ltd. "//Spanish
			};
	/**
	 * Six entries hold identical text, while indexes 4 and 6 have their own wording. The notice is
	 * therefore still read by language index rather than kept as a single constant.
	 */
	final static String[] copyrightNotice = {
			"Copyright ©2009 Brightwave Ltd.", //English
			"Copyright ©2009 Brightwave Ltd.", //French
			"Copyright ©2009 Brightwave Ltd.", //German
			"Copyright ©2009 Brightwave Ltd.", //Italian
			"Prawo autorskie ©2009 Brightwave Ltd.", //Polish
			"Copyright ©2009 Brightwave Ltd.", //Portuguese
			"© 2009 Brightwave Ltd.", //Russian
			"Copyright ©2009 Brightwave Ltd." //Spanish
			};
	final static String[] labelAllRightsReserved = { "All Rights Reserved",
			"Tous droits réservés", "Alle Rechte vorbehalten",
			"Tutti i diritti riservati", "Wszystkie prawa zastrzeżone",
			"Todos os direitos reservados", "Все права защищены",
			"Todos los derechos reservados" };
	/**
	 * Legal paragraph per language. The Italian entry ends with a trailing space, which is shown
	 * as it stands.
	 */
	final static String[] textCopyingProhibited = {
			"Any copying, modification, distribution or public display of this software without the written consent of Brightwave Ltd. is strictly prohibited.", //English
			"Toute reproduction, modification, distribution ou diffusion publique de ce logiciel sans autorisation écrite de la part de Brightwave Ltd. est strictement interdite.", //French
			"Jede Vervielfältigung, Modifizierung, Verbreitung oder öffentliche Aufführung dieser Software ohne schriftliche Genehmigung der Brightwave Ltd. ist streng verboten.", //German
			"È severamente proibita qualunque riproduzione, modifica, distribuzione o diffusione pubblica di questo software senza autorizzazione scritta di Brightwave Ltd. ", //Italian
			"Kopiowanie, modyfikacja, rozpowszechnianie lub pokaz niniejszego programu w miejscach publicznych bez pisemnej zgody Brightwave Ltd. są surowo zabronione.", //Polish
			"Toda e qualquer cópia, modificação, distribuição ou exibição pública deste programa, sem o prévio consentimento por escrito da Brightwave Ltd., é estritamente proibida.", //Portuguese
			"Любое копирование, изменение, распространение или широкий показ данного программного обеспечения без письменного согласия Brightwave Ltd. строго запрещены.", //Russian
			"Se encuentra estrictamente prohibido copiar, modificar, distribuir o exhibir en público este software sin el consentimiento escrito de Brightwave Ltd." //Spanish
			};

	/**
	 * One-sentence product description per language. Some entries end with a full stop and some do
	 * not, so code that joins sentences gets the punctuation exactly as given.
	 */
	final static String[] descriptionNovelty = {
			"Mobile Flicker Ticker is a novelty product.", //English
			"Mobile Flicker Ticker est un  produit innovant", //French
			"Mobile Flicker Ticker ist ein innovatives Produkt.", //German
			"Mobile Flicker Ticker è una novità.", //Italian
			"Mobile Flicker Ticker jest nowym produktem rozrywkowym.", //Polish
			"Mobile Flicker Ticker é um produto voltado para o entretenimento.", //Portuguese
			"Mobile Flicker Ticker зто новый продукт", //Russian
			"Mobile Flicker Ticker es un producto novedoso." //Spanish
	};
	/**
	 * Warranty paragraph per language. Some entries contain doubled spaces, which are kept because
	 * the strings are used as given.
	 */
	final static String[] warrantyDisclaimer = {
			"This software is provided without warranty of any kind. Brightwave Limited will not be liable for any consequential or incidental damages relating to your use of this software.", //English
			"Ce logiciel est fourni sans garantie d’aucune sorte. Brightwave Limited ne pourra être tenu pour responsable d’aucun dommage accidentel ou consécutif  à l’utilisation de ce logiciel.", //French
			"Auf diese Software gibt es keinerlei Garantie. Brightwave Limited übernimmt keine Haftung für eventuelle  Folgeschäden oder Nebenwirkungen, die mit der Nutzung dieser Software in Verbindung stehen.", //german
			"Questo programma viene fornito senza alcuna garanzia. Brightwave Limited non si assume alcuna responsabilità per danni conseguenti o incidentali  relativi all'uso di questo programma.", //Italian
			"Niniejszy program nie podlega gwarancji.  Brightwave Limited nie ponosi odpowiedzialności za straty i przypadkowe zniszczenia wynikające z użytkowania programu.", //Polish
			"Este programa é fornecido sem nenhum tipo de garantia. A Brightwave Limitada não se responsabiliza por nenhum dano consecutivo ou acidental relacionado ao uso deste programa.", //Portuguese
			"Данное программное обеспечение предоставлено без какой-либо гарантии. Brightwave Limited не несет ответственности за любой производный или косвенный ущерб, связанный с использованием Вами данной программы.", //Russian
			"Este software se suministra sin garantía de ningún tipo. Brightwave Limited no será responsable por ningún daño consecuente o incidental que resulte o relacionado con el uso de este software."//Spanish
	};
	/**
	 * Eight identical entries, kept as an array so callers read it as companyName[lang] like every
	 * other table.
	 */
	final static String[] companyName = { "Brightwave",
			"Brightwave", "Brightwave", "Brightwave", "Brightwave",
			"Brightwave", "Brightwave", "Brightwave" };
	/**
	 * Same value at all eight indexes, indexed like the other tables.
	 */
	final static String[] companyWebsite = { "www.brightwave.example",
			"www.brightwave.example", "www.brightwave.example",
			"www.brightwave.example", "www.brightwave.example",
			"www.brightwave.example", "www.brightwave.example",
			"www.brightwave.example" };
	/**
	 * Long descriptive paragraph per language with no embedded line breaks, so wrapping is left to
	 * whatever draws it.
	 */
	final static String[] companyDescription = {
			"Brightwave Limited (ASX:BWV), an Australian publicly listed company, is a global mobile content and entertainment provider. Brightwave aggregates, develops and distributes a diverse range of mobile content and entertainment including music, games, video, information services, graphics and applications.", //English
			"Brightwave Limited (ASX BWV) est une société australienne cotée en bourse, spécialisée dans les divertissements et la fourniture de contenu mobile.  Brightwave rassemble, développe et distribue une grande variété de contenu mobile et de divertissement avec de la musique, des jeux, des vidéos, des services d’information, des graphiques et d’autres applications.", //French
			"Brightwave Limited (ASX:BWV) ist eine börsennotierte australische Aktiengesellschaft und globaler Inhalts- und Unterhaltungsanbieter für Mobiltelefonie. Brightwave aggregiert, entwickelt und vertreibt ein breites Spektrum von Artikeln wie Musik, Spiele, Videos, Informationsdienste, Bilder und Anwendungen.", //German
			"Brightwave Limited (ASX:BWV), azienda australiana quotata in borsa, è un fornitore mondiale di contenuti e intrattenimento per cellulari. Brightwave riunisce, sviluppa e distribuisce una vasta gamma di contenuti e intrattenimento per  cellulari che comprende musica, giochi, video, servizi di informazione, grafica e applicazioni.", //Italian
			"Brightwave Limited (ASX:BWV), firma zarejestrowana w Australii, jest światowym producentem programów i materiałów rozrywkowych dla telefonów komórkowych.  Brightwave skupia, opracowuje i rozpowszechnia szeroki wachlarz oprogramowania i materiałów rozrywkowych dla telefonów komórkowych takich jak muzyka, gry, programy wideo, serwis informacyjny, grafika i inne aplikacje.", //Polish
			"Brightwave Limited (ASX:BWV), uma empresa australiana de capital aberto, é uma fornecedora mundial de conteúdo e entretenimento para telefone celulares. A Brightwave agrega, desenvolve e distribui um variada gama de conteúdo e entretenimento para telefones celulares, incluindo músicas, jogos, vídeos, serviços de informação, gráficos e aplicativos.", //Portuguese
			"Brightwave Limited (ASX:BWV), австралийская открыто котирующаяся компания, является глобальным поставщиком мобильного контента и мобильных развлечений. Brightwave компонует, разрабатывает и распространяет широкий спектр мобильного контента и мобильных развлечений, включая музыку, игры, видео, информационные услуги, графику и приложения.", //Russian
			"Brightwave Limited (ASX:BWV), una compañía australiana que cotiza en bolsa, es un proveedor de contenido y entretenimiento para celulares a nivel mundial. Brightwave acumula, desarrolla y distribuye una gama diversa de contenidos y entretenimientos para celulares incluso música, juegos, videos, servicios de información, gráficos y aplicaciones."//Spanish
			};

	/**
	 * Greeting per language, one of three short phrase tables, with phraseILoveYou and
	 * phraseYouAreBeautiful, all indexed by the same language index.
	 */
	final static String[] greetingHello = { "Hello", "Bonjour",
			"Hallo", "Ciao", "Cześć",
			"Oi", "Привет", "Hola" };
	final static String phraseILoveYou[] = { "I love you", "Je t'aime",
		"Ich liebe dich", "Ti Amo", "Kocham cię",
		"Eu Te Amo", "Я тебя люблю", "Te amo" };
	/**
	 * Phrase per language. The Spanish entry at index 7 carries its own opening and closing
	 * exclamation marks, while the others have none.
	 */
	final static String phraseYouAreBeautiful[] = { "You are beautiful", "Tu es magnifique",
			"Du bist schön", "Sei Bello", "Podobasz mi się",
			"Você é Linda", "Вь прекрасны", "¡Eres hermosa!" };
	/**
	 * Credit line prefixed with the title for each language. Index 7 ends with a trailing space,
	 * like the matching entry in creditsDeveloper.
	 */
	final static String[] creditsFullLine = {
			"Mobile Flicker Ticker - Developed by Bellhop Games a division of Brightwave Ltd.", //English
			"Mobile Flicker Ticker - Développé par Bellhop Games, division de Brightwave Ltd.", //French
			"Mobile Flicker Ticker - Entwickelt von Bellhop Games, einem Unternehmen der Brightwave Ltd.", //German
			"Mobile Flicker Ticker - Sviluppato da Bellhop Games, una divisione di Brightwave Ltd.", //Italian
			"Mobile Flicker Ticker - Program opracowany przez Bellhop Games, oddział Brightwave Ltd.", //Polish
			"Mobile Flicker Ticker - Desenvolvido por Bellhop Games, uma divisão da Brightwave Ltd.", //Portuguese
			"Mobile Flicker Ticker - Разработчик : Bellhop Games, подразделение Brightwave Ltd.", //Russian
			"Mobile Flicker Ticker - Desarrollado por Bellhop Games, una división de Brightwave Ltd. " //Spanish
			};
	// Abbreviated day names
	final static String[] dayMon = { "Mon", "Lun", "Mon", "Lun", "pn",
			"Seg", "Пон", "Lun" };
	/**
	 * Row 2 of dayNames, so dayNames[2][lang] reads this array; dayNames[2][0] gives "Tue".
	 */
	final static String[] dayTue = { "Tue", "Mar", "Die", "Mar", "wt",
			"Ter", "Вто", "Mar" };
	/**
	 * Row 3 of dayNames. The Polish entry at index 4 uses a non-ASCII letter, so any font used to
	 * draw it must cover that character.
	 */
	final static String[] dayWed = { "Wed", "Mer", "Mit", "Mer", "śr",
			"Qua", "Сре", "Mie" };
	/**
	 * Row 4 of dayNames. Abbreviation lengths vary here: indexes 2 and 4 hold two letters and the
	 * rest hold three, so fixed-width layouts cannot assume three characters.
	 */
	final static String[] dayThu = { "Thu", "Jeu", "Do", "Gio", "cz",
			"Qui", "Чтн", "Jue" };
	/**
	 * Row 5 of dayNames. Index 7 holds four letters, one more than the other Spanish day
	 * abbreviations.
	 */
	final static String[] dayFri = { "Fri", "Ven", "Fr", "Ven", "pt",
			"Sex", "Птн", "Viei" };
	/**
	 * Row 6 of dayNames, its last row, so the largest valid day index is 6.
	 */
	final static String[] daySat = { "Sat", "Sam", "Sam", "Sab", "so",
			"Sáb", "Сбт", "Sab" };
	/**
	 * Row 0 of dayNames. java.util.Calendar.DAY_OF_WEEK numbers Sunday as 1, so a value taken from
	 * it needs one subtracted before indexing dayNames: Sunday gives 1, then row 0, which is this
	 * array. Index 4 holds a single letter, the shortest entry in the day tables.
	 */
	final static String[] daySun = { "Sun", "Dim", "Son", "Dom", "n",
			"Dom", "Вск", "Dom" };
	// Indexed from Sunday
	final static String[][] dayNames = { daySun, dayMon, dayTue, dayWed,
			dayThu, dayFri, daySat };
	// Abbreviated month names
	final static String[] monthJan = { "Jan", "Jan", "Jan", "Gen",
			"sty", "Jan", "Янв", "Ene" };
	/**
	 * Row 1 of monthNames. As in every month array, the Polish entry at index 4 is lower case, so
	 * any capitalisation is left to the display code.
	 */
	final static String[] monthFeb = { "Feb", "Fév", "Feb", "Feb",
			"lut", "Fev", "Фев", "Feb" };
	/**
	 * Row 2 of monthNames. March as java.util.Calendar.MONTH is 2, so monthNames[2][2] gives
	 * "Mär".
	 */
	final static String[] monthMar = { "Mar", "Mar", "Mär", "Mar",
			"mar", "Mar", "Мар", "Mar" };
	/**
	 * Row 3 of monthNames, read for Calendar.MONTH value 3.
	 */
	final static String[] monthApr = { "Apr", "Avr", "Apr", "Apr",
			"kwi", "Abr", "Апр", "Abr" };
	/**
	 * Row 4 of monthNames. Indexes 0 and 7 both hold "May".
	 */
	final static String[] monthMay = { "May", "Mai", "Mai", "Mag",
			"maj", "Mai", "Май", "May" };
	/**
	 * Row 5 of monthNames.
	 */
	final static String[] monthJun = { "Jun", "Jun", "Jun", "Giu",
			"cze", "Jun", "Июн", "Jun" };
	/**
	 * Row 6 of monthNames. Six of the eight languages share the same abbreviation here.
	 */
	final static String[] monthJul = { "Jul", "Jul", "Jul", "Lug",
			"lip", "Jul", "Июл", "Jul" };
	/**
	 * Row 7 of monthNames. Index 1 contains an accented letter, so a font that lacks it cannot
	 * draw the entry.
	 */
	final static String[] monthAug = { "Aug", "Aoû", "Aug", "Ago",
			"sie", "Ago", "Авг", "Ago" };
	/**
	 * Row 8 of monthNames.
	 */
	final static String[] monthSep = { "Sep", "Sep", "Sep", "Set",
			"wrz", "Set", "Сен", "Sep" };
	/**
	 * Row 9 of monthNames.
	 */
	final static String[] monthOct = { "Oct", "Oct", "Okt", "Ott",
			"paź", "Out", "Окт", "Oct" };
	/**
	 * Row 10 of monthNames. Every language except Polish and Russian holds "Nov".
	 */
	final static String[] monthNov = { "Nov", "Nov", "Nov", "Nov",
			"lis", "Nov", "Ноя", "Nov" };
	/**
	 * Row 11 of monthNames, its last row, so the largest valid month index is 11.
	 */
	final static String[] monthDec = { "Dec", "Déc", "Dez", "Dic",
			"gru", "Dez", "Дек", "Dic" };
	/**
	 * Twelve rows starting with January at index 0. This matches the zero-based
	 * java.util.Calendar.MONTH numbering, so that value can index the table directly with no
	 * adjustment, unlike dayNames. An index below 0 or above 11 throws
	 * ArrayIndexOutOfBoundsException. The rows are the month arrays themselves, not copies.
	 */
	final static String[][] monthNames = { monthJan, monthFeb, monthMar,
			monthApr, monthMay, monthJun, monthJul, monthAug, monthSep,
			monthOct, monthNov, monthDec };
}
