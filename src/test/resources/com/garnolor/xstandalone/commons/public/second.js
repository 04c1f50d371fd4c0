window.loadedScripts = (window.loadedScripts || "") + "b";
