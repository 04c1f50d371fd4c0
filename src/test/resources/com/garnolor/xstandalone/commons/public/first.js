window.loadedScripts = (window.loadedScripts || "") + "a";
