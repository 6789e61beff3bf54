/* Shows the page's block for ?lang= (hi, else en) and keeps the same ?lang= on its links. */
function applyLanguage(doc, search) {
    var m = /[?&]lang=([^&]*)/.exec(search || "");
    var lang = m ? m[1] : "en";
    doc.getElementById(lang === "hi" ? "en" : "hi").style.display = "none";
    var links = doc.getElementsByTagName("a");
    for (var i = 0; i < links.length; i++) {
        links[i].setAttribute("href", links[i].getAttribute("data-page") + "?lang=" + lang);
    }
}
