package net.renrarix.situate.utils;

public class HTMLHelpers {

    public HTMLHelpers() {
    }

    /**
     * Builds the standard viewport meta tag and CSS block for HTML shown in a WebView.
     *
     * fontName should be the name of a font file (including extension) found under the
     * "fonts/" path relative to the page's base URL (so for BodyFont1.ttf, pass "BodyFont1.ttf").
     * extraStyle is inserted after the @font-face rule, before the standard rules.
     */
    public static String getStandardCssForWebView(String linkColour, String extraStyle, String fontName, String backgroundColour) {
        // All arguments are concatenated unescaped into the markup, so each must already be a
        // valid CSS value; a null becomes the text "null". The font URL is relative, so it
        // resolves against the WebView's base URL. The body background is transparent so the
        // view's own background shows through, and images are capped at 100% width to stay inside
        // the viewport. backgroundColour is applied as the text colour of p and h1.
        String css = "<meta name='viewport' content='width=device-width, initial-scale=1'>" +
                "<style>" +
                "@font-face {" +
                "font-family: 'BodyFont';" +
                "src: url('fonts/" + fontName + "');} " +
                extraStyle +
                "body{ " +
                "background-color: transparent; " +
                "font-family: 'BodyFont'; " +
                "font-size:18px ; " +
                "margin:inherit" +
                "} " +
                "p,h1{" +
                "margin-left:20px; " +
                "margin-right:20px ; " +
                "font-size:18px ;  " +
                "color: " + backgroundColour + " ;" +
                "}" +
                "img{ " +
                "max-width: 100%; " +
                "display: block ; " +
                "margin:20px 0px 20px 0px; " +
                "margin-left: auto; " +
                "margin-right: auto " +
                "}" +
                ".wysiwyg-color-black{color: black;} .wysiwyg-color-silver{color: silver;} .wysiwyg-color-gray{color: gray;} .wysiwyg-color-white {color: white;} .wysiwyg-color-maroon {color: maroon;} .wysiwyg-color-red{color: red;} .wysiwyg-color-purple{color: purple;} .wysiwyg-color-fuchsia{color: fuchsia;} .wysiwyg-color-green{color: green;} .wysiwyg-color-lime{color: lime;} .wysiwyg-color-olive{color: olive;} .wysiwyg-color-orange{color: orange;} .wysiwyg-color-yellow{color: yellow;} .wysiwyg-color-navy{color: navy;} .wysiwyg-color-blue{color: blue;} .wysiwyg-color-teal{color: teal;} .wysiwyg-color-aqua{color: aqua;} " +
                ".wysiwyg-float-left{float: left; margin: 0 8px 8px 0;} .wysiwyg-float-right{float: right; margin: 0 0 8px 8px;} " +
                "a { " +
                "color: " + linkColour + "; " +
                "text-decoration: none; " +
                "}" +
                "</style>";
        return css;
    }
}
